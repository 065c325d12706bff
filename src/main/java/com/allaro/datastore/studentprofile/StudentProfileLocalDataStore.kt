/*
 * Serves student-profile data from local sources: an in-memory map of network profile responses
 * keyed by student id, plus the profile and dismissed-survey tables of the SQLite AppDatabase. The
 * map belongs to each instance, so a response saved with saveStudentProfileCache can be read back
 * only through getStudentProfile or getStudentProfileCache on the same object. Each database
 * method builds its own AppDatabase from the given context and runs its DAO calls on it. Every
 * form, report, upload, survey, attendance and feedback operation returns null without reading its
 * arguments.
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
import com.allaro.services.sqliteservices.AppDatabase
import okhttp3.MultipartBody
import okhttp3.RequestBody

class StudentProfileLocalDataStore : StudentProfileDataStore {
    /**
     * Holds the last cached response per student id; saveStudentProfileCache only accepts non-null
     * data, so the nullable value type never gets a null entry through this class.
     */
    private val caches = mutableMapOf<String,
            NetworkResponse<StudentProfile, ErrorResponse>?>()

    override suspend fun getStudentProfile(
        idSiswa: String, context: Context
    ): NetworkResponse<StudentProfile, ErrorResponse>? {
        // An unknown id falls through to null; the context is not used, and SQLite is never
        // consulted here.
        if (caches.containsKey(idSiswa)) return caches[idSiswa]

        return null
    }

    override suspend fun getStudentProfileCache(idSiswa: String, context: Context): NetworkResponse<StudentProfile, ErrorResponse>? {
        // Same lookup as getStudentProfile, giving the same result for the same id.
        if (caches.containsKey(idSiswa)) return caches[idSiswa]
        return null
    }

    override suspend fun getStudentProfileSqliteAll(context: Context): List<StudentProfile>? {
        val db: AppDatabase = AppDatabase(context)
        // The result is declared non-null, so an empty table yields an empty list rather than
        // null.
        val studentProfile: List<StudentProfile> = db.studentProfileDao().all()
        return studentProfile
    }

    override suspend fun saveStudentProfileCache(
        idSiswa: String, context: Context, data: NetworkResponse<StudentProfile, ErrorResponse>
    ) {
        // Overwrites any earlier response stored under the same id.
        caches[idSiswa] = data
    }

    override suspend fun saveStudentProfileSqlite(idSiswa: String, context: Context, data: StudentProfile) {
        val db: AppDatabase = AppDatabase(context)
        // Whether a row exists is decided by the idSiswa argument, while insert and updateRow both
        // act on data itself.
        val saved = db.studentProfileDao().findByIdSiswa(idSiswa)
        // Inserts when no row is found or the found row has a null siswa_id; otherwise the
        // existing row is updated.
        if (saved?.siswa_id == null) {
            db.studentProfileDao().insert(data)
        } else {
            db.studentProfileDao().updateRow(data)
        }
    }

    override suspend fun deleteDataSqlite(idSiswa: String, context: Context) {
        val db: AppDatabase = AppDatabase(context)
        val studentProfile = db.studentProfileDao().findByIdSiswa(idSiswa)
        // Deleting an id with no stored row does nothing.
        if (studentProfile != null) {
            db.studentProfileDao().delete(studentProfile)
        }
    }

    override suspend fun getDismissedSurvey(
        idSiswa: String, context: Context
    ): List<DismissedSurvey>? {
        val db: AppDatabase = AppDatabase(context)
        // Returns the rows for this student as the DAO gives them, so null or an empty list both
        // pass straight through to the caller.
        return db.dismissedSurveyDao().findByIdSiswa(idSiswa)
    }

    override suspend fun dismissSurvey(idSiswa: String, id_survey: String, context: Context) {
        val db: AppDatabase = AppDatabase(context)
        val dismiss: List<DismissedSurvey>? = db.dismissedSurveyDao().findByIdSiswa(idSiswa)

        // Collects the survey ids this student has already dismissed, skipping rows whose
        // id_survey is null.
        val alreadyDismiss = mutableListOf<String>()

        if (dismiss != null) {
            for (item in dismiss) {
                item.id_survey?.let { alreadyDismiss.add(it) }
            }
        }

        val data = DismissedSurvey(0,idSiswa, id_survey)
        // Keeps one row per survey per student: if "s1" is already dismissed, dismissSurvey(id,
        // "s1") inserts nothing, while "s2" adds a row.
        if (!alreadyDismiss.contains(id_survey)) {
            db.dismissedSurveyDao().insert(data)
        }

    }

    /**
     * This method and each override after it return null at once, with no cache or database
     * access.
     */
    override suspend fun savePersonalData(
        context: Context,
        data: PersonalPost
    ): NetworkResponse<GeneralResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun saveParentData(
        context: Context,
        data: ParentPost
    ): NetworkResponse<GeneralResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun saveAddressData(
        context: Context,
        data: AddressPost
    ): NetworkResponse<GeneralResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun saveOthersData(
        context: Context,
        data: OthersPost
    ): NetworkResponse<GeneralResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun checkEmail(
        data: EmailVerifPost,
        context: Context
    ): NetworkResponse<GeneralResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun sendEmailVerif(
        data: EmailVerifPost,
        context: Context
    ): NetworkResponse<GeneralResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun getFinalReport(
        postReport: PostReport,
        context: Context
    ): NetworkResponse<PdfResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun getWeeklyReport(
        postWeeklyReport: PostWeeklyReport,
        context: Context
    ): NetworkResponse<PdfResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun getInsertionReport(
        postInsertionReport: PostInsertionReport,
        context: Context
    ): NetworkResponse<PdfResponse, ErrorResponse> ?{
        return null
    }

    /**
     * Unlike the other report methods, this one takes no context, and it also returns null.
     */
    override suspend fun getDutyTheoryUrl(dutyTheoryPost: DutyTheoryPost): NetworkResponse<PdfResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun saveSurvey(
        idSiswa: String,
        id_survey: String?
    ): NetworkResponse<GeneralResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun getStudentSurvey(
        idSiswa: String,
        depkode: String
    ): NetworkResponse<SurveyResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun getFileSiswa(idSiswa: String): NetworkResponse<FileResponse, ErrorResponse> ?{
        return null
    }

    /**
     * The multipart bodies passed in are not read, so no data is uploaded or stored.
     */
    override suspend fun uploadFile(
        id_dep: RequestBody,
        id_akt: RequestBody,
        id_kelengkapan: RequestBody,
        id_siswa: RequestBody,
        file: MultipartBody.Part
    ): NetworkResponse<UploadFileResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun uploadImage(
        idSiswa: String,
        data: Image
    ): NetworkResponse<TestUploadResponse, ErrorResponse> ?{
        return null
    }

    /**
     * The fullUrl argument is ignored and no attendance submission is recorded.
     */
    override suspend fun submitAbsen(
        data: SubmitAbsenPost,
        fullUrl: String
    ): NetworkResponse<SubmitAbsenResponse, ErrorResponse>? {
        return null
    }

    /**
     * Feedback is not kept locally, so reads return null just as the create, update and delete
     * calls below do.
     */
    override suspend fun getStudentFeedback(
        idSiswa: String,
        depkode: String
    ): NetworkResponse<FeedbackResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun createStudentFeedback(
        idSiswa: String,
        depkode: String,
        feedbackMessage: String
    ): NetworkResponse<GeneralResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun updateStudentFeedback(
        idSiswa: String,
        depkode: String,
        feedbackMessage: String,
        feedbackId: String
    ): NetworkResponse<GeneralResponse, ErrorResponse> ?{
        return null
    }

    override suspend fun deleteStudentFeedback(
        idSiswa: String,
        depkode: String,
        feedbackId: String
    ): NetworkResponse<GeneralResponse, ErrorResponse> ?{
        return null
    }

}
