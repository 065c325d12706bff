/*
 * Network side of StudentProfileDataStore. Each network method forwards its arguments to the
 * AllaRoService it was given and returns that service's NetworkResponse unchanged. The profile
 * cache, SQLite and dismissed-survey members return null or do nothing here. BaseApplication hands
 * this class to StudentProfileRepository and, with another base URL, to
 * StudentElearningRepository, so the same forwarding serves both. Every method here ignores its
 * Context parameter.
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
import com.allaro.services.webservices.client.AllaRoService

class StudentProfileRemoteDataStore(
    private val ssService: AllaRoService
) : StudentProfileDataStore {

    override suspend fun getStudentProfile(idSiswa: String, context: Context): NetworkResponse<StudentProfile, ErrorResponse> {
        return ssService.getStudentProfile(idSiswa)
    }

    override suspend fun getStudentProfileSqliteAll(context: Context): List<StudentProfile>? = null

    override suspend fun getStudentProfileCache(idSiswa: String, context: Context): NetworkResponse<StudentProfile, ErrorResponse>? = null

    override suspend fun saveStudentProfileCache(idSiswa: String, context: Context, data: NetworkResponse<StudentProfile, ErrorResponse>) {
    }

    override suspend fun saveStudentProfileSqlite(idSiswa: String, context: Context, data: StudentProfile) {
    }

    override suspend fun deleteDataSqlite(idSiswa: String, context: Context) {
    }

    override suspend fun getDismissedSurvey(idSiswa: String, context: Context): List<DismissedSurvey>? = null

    override suspend fun dismissSurvey(idSiswa: String, id_survey: String, context: Context) {
    }

    /**
     * The four profile save methods each pass their post object unchanged to the matching service
     * call and return its GeneralResponse result as is.
     */
    override suspend fun savePersonalData(context: Context, data: PersonalPost): NetworkResponse<GeneralResponse, ErrorResponse> {
        return ssService.savePersonalData(data)
    }

    override suspend fun saveParentData(context: Context, data: ParentPost): NetworkResponse<GeneralResponse, ErrorResponse> {
        return ssService.saveParentData(data)
    }

    override suspend fun saveAddressData(context: Context, data: AddressPost): NetworkResponse<GeneralResponse, ErrorResponse> {
        return ssService.saveAddressData(data)
    }

    override suspend fun saveOthersData(context: Context, data: OthersPost): NetworkResponse<GeneralResponse, ErrorResponse> {
        return ssService.saveOthersData(data)
    }

    override suspend fun checkEmail(data: EmailVerifPost, context: Context): NetworkResponse<GeneralResponse, ErrorResponse> {
        return ssService.checkEmail(data)
    }

    override suspend fun sendEmailVerif(data: EmailVerifPost, context: Context): NetworkResponse<GeneralResponse, ErrorResponse> {
        return ssService.sendEmailVerif(data)
    }

    override suspend fun getFinalReport(postReport: PostReport, context: Context): NetworkResponse<PdfResponse, ErrorResponse> {
        // with(postReport) brings the post's properties into scope, so its fields go into the
        // service call as six positional arguments in this order. Because every value is passed by
        // position, reordering them would send values to the wrong parameters.
        return with(postReport) { ssService.getFinalReport(dep_kode, kode_menu, id_akt, id_sem, id_kelas, id_siswa) }
    }

    override suspend fun getWeeklyReport(postWeeklyReport: PostWeeklyReport, context: Context): NetworkResponse<PdfResponse, ErrorResponse> {
        return with(postWeeklyReport) {
            // Same field list as the final report, with penilaian_minggu_ke added as the seventh
            // argument.
            ssService.getWeeklyReport(dep_kode, kode_menu, id_akt, id_sem, id_kelas, id_siswa, penilaian_minggu_ke)
        }
    }

    override suspend fun getInsertionReport(postInsertionReport: PostInsertionReport, context: Context): NetworkResponse<PdfResponse, ErrorResponse> {
        return with(postInsertionReport) {
            ssService.getInsertionReport(dep_kode, kode_menu, id_akt, id_sem, id_kelas, id_siswa, orientation_mode)
        }
    }

    override suspend fun getDutyTheoryUrl(dutyTheoryPost: DutyTheoryPost): NetworkResponse<PdfResponse, ErrorResponse> {
        // Here id_kelas comes before id_sem, the reverse of the three report calls above. The
        // order must follow getDutyTheoryUrl's own parameters, not theirs.
        return with(dutyTheoryPost) { ssService.getDutyTheoryUrl(dep_kode, kode_menu, id_akt, id_kelas, id_sem, id_siswa) }
    }

    override suspend fun saveSurvey(idSiswa: String, id_survey: String?): NetworkResponse<GeneralResponse, ErrorResponse> {
        // A null id_survey becomes the string "null" through toString, so the service always
        // receives a non-null String.
        return ssService.submitSurvey(idSiswa, id_survey.toString())
    }

    override suspend fun getStudentSurvey(idSiswa: String, id_dep: String): NetworkResponse<SurveyResponse, ErrorResponse> {
        return ssService.getSurvey(idSiswa, id_dep)
    }

    override suspend fun getFileSiswa(idSiswa: String): NetworkResponse<FileResponse, ErrorResponse> {
        return ssService.fileSiswa(idSiswa)
    }

    override suspend fun uploadFile(id_dep: RequestBody, id_akt: RequestBody, id_kelengkapan: RequestBody, id_siswa: RequestBody,
                                    file: MultipartBody.Part): NetworkResponse<UploadFileResponse, ErrorResponse> {
        // The four RequestBody parts and the file part pass straight through in the same order.
        // Building them, content types included, is left to the caller.
        return ssService.uploadFileSiswa(id_dep, id_akt, id_kelengkapan, id_siswa, file)
    }

    override suspend fun uploadImage(idSiswa: String, data: Image): NetworkResponse<TestUploadResponse, ErrorResponse> {
        // Image is split into its name and image properties, which travel as separate arguments
        // after idSiswa.
        return ssService.uploadImage(idSiswa, data.name, data.image)
    }

    override suspend fun submitAbsen(data: SubmitAbsenPost, fullUrl: String): NetworkResponse<SubmitAbsenResponse, ErrorResponse> {
        // Only dep_kode, pin_siswa and android_client_token are taken from the post, and fullUrl
        // goes through as the last argument.
        return ssService.submitAbsen(data.dep_kode, data.pin_siswa, data.android_client_token, fullUrl)
    }

    override suspend fun getStudentFeedback(idSiswa: String, depkode: String): NetworkResponse<FeedbackResponse, ErrorResponse> {
        return ssService.getFeedback(idSiswa, depkode)
    }

    override suspend fun createStudentFeedback(idSiswa: String, depkode: String, feedbackMessage: String): NetworkResponse<GeneralResponse, ErrorResponse> {
        return ssService.createFeedback(idSiswa, depkode, feedbackMessage)
    }

    override suspend fun updateStudentFeedback(idSiswa: String, depkode: String, feedbackMessage: String, feedbackId: String): NetworkResponse<GeneralResponse, ErrorResponse> {
        // The caller passes feedbackMessage before feedbackId, but the service takes feedbackId
        // first, so the two are swapped here. Both are Strings, so a mix-up would still compile
        // and silently send the wrong values.
        return ssService.updateFeedback(idSiswa, depkode, feedbackId, feedbackMessage)
    }

    override suspend fun deleteStudentFeedback(idSiswa: String, depkode: String, feedbackId: String): NetworkResponse<GeneralResponse, ErrorResponse> {
        return ssService.deleteFeedback(idSiswa, depkode, feedbackId)
    }
}
