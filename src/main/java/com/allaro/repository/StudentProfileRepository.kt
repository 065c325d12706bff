/*
 * Routes student-profile requests either to a remote StudentProfileDataStore (profile, reports,
 * email checks, attendance, files, feedback, surveys) or to a local one (profile cache, SQLite
 * rows, dismissed surveys). All store access goes through safe calls, so a method returns null and
 * does nothing when its store is null. getStudentProfile writes each fetched response into the
 * local cache. Each save*Data method posts to the remote store and then calls getStudentProfile to
 * refetch and re-cache the profile. One shared instance is exposed through the companion.
 */
package com.allaro.repository

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.datastore.studentprofile.StudentProfileDataStore
import com.allaro.models.Image
import com.allaro.models.StudentProfile
import com.allaro.models.post.AddressPost
import com.allaro.models.post.EmailVerifPost
import com.allaro.models.post.OthersPost
import com.allaro.models.post.ParentPost
import com.allaro.models.post.PersonalPost
import com.allaro.models.post.SubmitAbsenPost
import com.allaro.models.post.rapor.PostInsertionReport
import com.allaro.models.post.rapor.PostReport
import com.allaro.models.post.rapor.PostWeeklyReport
import com.allaro.models.response.ErrorResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

class StudentProfileRepository : BaseRepository<StudentProfileDataStore>() {

    companion object {
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so concurrent first
         * reads get the same object.
         */
        val instance: StudentProfileRepository by lazy { StudentProfileRepository() }
    }

    /**
     * The remote response is returned unchanged by also, and is cached as-is, whichever
     * NetworkResponse case it is, since no success check is made.
     */
    suspend fun getStudentProfile(idSiswa: String, context: Context) = remoteDataStore?.getStudentProfile(idSiswa, context).also {
        localDataStore?.saveStudentProfileCache(idSiswa, context, it!!)
    }

    /**
     * Cache-first read: a non-null cached response is returned without any network call; otherwise
     * it takes the same fetch-and-cache path as getStudentProfile.
     */
    suspend fun getStudentProfileCache(idSiswa: String, context: Context): NetworkResponse<StudentProfile, ErrorResponse>? {
        val cache = localDataStore?.getStudentProfileCache(idSiswa, context)
        return if (cache != null) {
            cache
        } else {
            remoteDataStore?.getStudentProfile(idSiswa, context).also {
                localDataStore?.saveStudentProfileCache(idSiswa, context, it!!)
            }
        }
    }

    /**
     * Writes to the SQLite table read by getStudentProfileSqliteAll, not to the response cache.
     */
    suspend fun saveStudentProfile(idSiswa: String, context: Context, studentProfile: StudentProfile) {
        localDataStore?.saveStudentProfileSqlite(idSiswa, context, studentProfile)
    }

    /**
     * Unlike getStudentProfile, this fetch leaves the local cache untouched.
     */
    suspend fun getNewStudentProfile(idSiswa: String, context: Context) = remoteDataStore?.getStudentProfile(idSiswa, context)

    suspend fun getStudentProfileSqliteAll(context: Context) = localDataStore?.getStudentProfileSqliteAll(context)

    suspend fun getFinalReport(data: PostReport, context: Context) = remoteDataStore?.getFinalReport(data, context)

    suspend fun getinsertionReport(data: PostInsertionReport, context: Context) = remoteDataStore?.getInsertionReport(data, context)

    suspend fun getWeeklyReport(data: PostWeeklyReport, context: Context) = remoteDataStore?.getWeeklyReport(data, context)

    /**
     * Returns the save response; the refetch in also only refreshes the cache and its result is
     * dropped. data.siswa_id must be non-null, and that check runs only after the post has been
     * sent.
     */
    suspend fun savePersonalData(data: PersonalPost, context: Context) =
        remoteDataStore?.savePersonalData(context, data).also {
            getStudentProfile(data.siswa_id!!, context)
        }

    suspend fun sendEmailVerif(data: EmailVerifPost, context: Context) = remoteDataStore?.sendEmailVerif(data, context)



    suspend fun checkEmail(data: EmailVerifPost, context: Context) = remoteDataStore?.checkEmail(data, context)


    /**
     * Same post-then-refetch sequence as savePersonalData.
     */
    suspend fun saveAddressData(data: AddressPost, context: Context) =
        remoteDataStore?.saveAddressData(context, data).also {
            getStudentProfile(data.siswa_id!!, context)
        }

    /**
     * Same post-then-refetch sequence; note the remote method is named saveParentData.
     */
    suspend fun saveParentsData(data: ParentPost, context: Context) =
        remoteDataStore?.saveParentData(context, data).also {
            getStudentProfile(data.siswa_id!!, context)
        }


    /**
     * Same post-then-refetch sequence as savePersonalData.
     */
    suspend fun saveOthersData(data: OthersPost, context: Context) =
        remoteDataStore?.saveOthersData(context, data).also {
            getStudentProfile(data.siswa_id!!, context)
        }

    suspend fun deleteData(idSiswa: String, context: Context) {
        localDataStore?.deleteDataSqlite(idSiswa, context)
    }

    suspend fun uploadImage(idSiswa: String, data: Image) = remoteDataStore?.uploadImage(idSiswa, data)

    /**
     * The caller supplies the complete endpoint URL, which is passed through unchanged.
     */
    suspend fun submitAbsen(data: SubmitAbsenPost, fullUrl: String) = remoteDataStore?.submitAbsen(data, fullUrl)

    suspend fun uploadFileSiswa(
            id_dep: RequestBody, id_akt: RequestBody,
            id_kelengkapan: RequestBody, id_siswa: RequestBody, file: MultipartBody.Part
    ) = remoteDataStore?.uploadFile(id_dep, id_akt, id_kelengkapan, id_siswa, file)

    suspend fun getFileSiswa(idSiswa: String) = remoteDataStore?.getFileSiswa(idSiswa)

    //feedback
    suspend fun getFeedback(idSiswa: String, depKode: String) = remoteDataStore?.getStudentFeedback(idSiswa, depKode)

    suspend fun createFeedback(idSiswa: String, depKode: String, feedbackMessage: String) =
            remoteDataStore?.createStudentFeedback(idSiswa, depKode, feedbackMessage)

    /**
     * The data store takes the message before the id, so the arguments are reordered here.
     */
    suspend fun updateFeedback(idSiswa: String, depKode: String, feedbackId: String, feedbackMessage: String) =
            remoteDataStore?.updateStudentFeedback(idSiswa, depKode, feedbackMessage, feedbackId)

    suspend fun deleteFeedback(idSiswa: String, depKode: String, feedbackId: String) =
            remoteDataStore?.deleteStudentFeedback(idSiswa, depKode, feedbackId)

    //survey
    suspend fun getSurvey(idSiswa: String, id_dep: String) = remoteDataStore?.getStudentSurvey(idSiswa, id_dep)

    /**
     * Dismissals are read from local storage only, so they are kept per device.
     */
    suspend fun getDismissedSurvey(idSiswa: String, context: Context) =
            localDataStore?.getDismissedSurvey(idSiswa, context)

    /**
     * Records the dismissal locally; the remote store is not notified.
     */
    suspend fun dismissSurvey(idSiswa: String, id_survey: String, context: Context) {
        localDataStore?.dismissSurvey(idSiswa, id_survey, context)
    }

    suspend fun submitSurvey(idSiswa: String, id_survey: String) = remoteDataStore?.saveSurvey(idSiswa, id_survey)
}
