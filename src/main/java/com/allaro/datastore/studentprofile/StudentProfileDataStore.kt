/*
 * Declares the suspend contract for reading and writing student profile data. It covers the
 * profile fetched remotely, a response cache and SQLite rows, dismissed surveys and profile
 * section updates. It also covers email checks, report PDFs, file and image uploads, attendance
 * submission and feedback records. Only signatures appear here, so storage and error mapping
 * belong to the implementing class.
 */
package com.allaro.datastore.studentprofile

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.DismissedSurvey
import com.allaro.models.Image
import com.allaro.models.StudentProfile
import com.allaro.models.post.AddressPost
import com.allaro.models.post.DutyTheoryPost
import com.allaro.models.post.EmailVerifPost
import com.allaro.models.post.OthersPost
import com.allaro.models.post.ParentPost
import com.allaro.models.post.PersonalPost
import com.allaro.models.post.SubmitAbsenPost
import com.allaro.models.post.rapor.PostInsertionReport
import com.allaro.models.post.rapor.PostReport
import com.allaro.models.post.rapor.PostWeeklyReport
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.FeedbackResponse
import com.allaro.models.response.FileResponse
import com.allaro.models.response.GeneralResponse
import com.allaro.models.response.PdfResponse
import com.allaro.models.response.SubmitAbsenResponse
import com.allaro.models.response.SurveyResponse
import com.allaro.models.response.TestUploadResponse
import com.allaro.models.response.UploadFileResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every member is a suspend function and must run inside a coroutine; results are nullable
 * NetworkResponse values, so callers handle null as well as the wrapper's success and error
 * variants.
 */
interface StudentProfileDataStore {
    /**
     * The cache pair below takes and returns this same NetworkResponse type, so a fetched response
     * can be saved under its idSiswa and read back in identical shape instead of calling the
     * network.
     */
    suspend fun getStudentProfile(idSiswa: String, context: Context): NetworkResponse<StudentProfile, ErrorResponse>?
    suspend fun getStudentProfileSqliteAll(context: Context): List<StudentProfile>?
    suspend fun getStudentProfileCache(idSiswa: String, context: Context): NetworkResponse<StudentProfile, ErrorResponse>?
    suspend fun saveStudentProfileCache(idSiswa: String, context: Context, data: NetworkResponse<StudentProfile, ErrorResponse>)
    /**
     * SQLite storage takes the plain StudentProfile rather than the wrapped response, and the
     * read-all method above takes no idSiswa, so its signature offers no per-student filter.
     */
    suspend fun saveStudentProfileSqlite(idSiswa: String, context: Context, data: StudentProfile)
    /**
     * Deletion is keyed only by idSiswa and returns nothing, so a caller cannot learn from it
     * whether any row existed.
     */
    suspend fun deleteDataSqlite(idSiswa: String, context: Context)
    /**
     * This pair takes a Context, while saveSurvey and getStudentSurvey further down take none, so
     * implementations of those two must work without one.
     */
    suspend fun getDismissedSurvey(idSiswa: String, context: Context): List<DismissedSurvey>?
    suspend fun dismissSurvey(idSiswa: String, id_survey: String, context: Context)

    /**
     * Each of the four section saves sends one post model and returns a GeneralResponse. From
     * getDutyTheoryUrl down, no method takes a Context. uploadFile expects its ids already wrapped
     * as RequestBody values beside the multipart file, and submitAbsen gets its full target URL
     * from the caller.
     */
    suspend fun savePersonalData(context: Context, data: PersonalPost): NetworkResponse<GeneralResponse, ErrorResponse>?
    suspend fun saveParentData(context: Context, data: ParentPost): NetworkResponse<GeneralResponse, ErrorResponse>?
    suspend fun saveAddressData(context: Context, data: AddressPost): NetworkResponse<GeneralResponse, ErrorResponse>?
    suspend fun saveOthersData(context: Context, data: OthersPost): NetworkResponse<GeneralResponse, ErrorResponse>?
    suspend fun checkEmail(data: EmailVerifPost, context: Context): NetworkResponse<GeneralResponse, ErrorResponse>?
    suspend fun sendEmailVerif(data: EmailVerifPost, context: Context): NetworkResponse<GeneralResponse, ErrorResponse>?
    suspend fun getFinalReport(postReport: PostReport, context: Context): NetworkResponse<PdfResponse, ErrorResponse>?
    suspend fun getWeeklyReport(postWeeklyReport: PostWeeklyReport, context: Context): NetworkResponse<PdfResponse, ErrorResponse>?
    suspend fun getInsertionReport(postInsertionReport: PostInsertionReport, context: Context): NetworkResponse<PdfResponse, ErrorResponse>?
    suspend fun getDutyTheoryUrl(dutyTheoryPost: DutyTheoryPost): NetworkResponse<PdfResponse, ErrorResponse>?
    suspend fun saveSurvey(idSiswa: String, id_survey: String?): NetworkResponse<GeneralResponse, ErrorResponse>?
    suspend fun getStudentSurvey(idSiswa: String, id_dep: String): NetworkResponse<SurveyResponse, ErrorResponse>?
    suspend fun getFileSiswa(idSiswa: String): NetworkResponse<FileResponse, ErrorResponse>?
    suspend fun uploadFile(id_dep: RequestBody, id_akt: RequestBody, id_kelengkapan: RequestBody, id_siswa: RequestBody,
                                file: MultipartBody.Part): NetworkResponse<UploadFileResponse, ErrorResponse>?
    suspend fun uploadImage(idSiswa: String, data: Image): NetworkResponse<TestUploadResponse, ErrorResponse>?
    suspend fun submitAbsen(data: SubmitAbsenPost, fullUrl: String): NetworkResponse<SubmitAbsenResponse, ErrorResponse>?
    suspend fun getStudentFeedback(idSiswa: String, depkode: String): NetworkResponse<FeedbackResponse, ErrorResponse>?
    suspend fun createStudentFeedback(idSiswa: String, depkode: String, feedbackMessage: String): NetworkResponse<GeneralResponse, ErrorResponse>?
    suspend fun updateStudentFeedback(idSiswa: String, depkode: String, feedbackMessage: String, feedbackId: String): NetworkResponse<GeneralResponse, ErrorResponse>?
    suspend fun deleteStudentFeedback(idSiswa: String, depkode: String, feedbackId: String): NetworkResponse<GeneralResponse, ErrorResponse>?

}
