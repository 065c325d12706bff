/*
 * Declares the Retrofit contract for every backend call the student app makes, as suspend
 * functions that return a NetworkResponse holding either the typed success body or an
 * ErrorResponse. Callers therefore branch on the returned variant instead of catching exceptions
 * for failed calls. Relative paths are resolved against the base URL of whatever Retrofit instance
 * builds this interface. Requests go out as form fields, query parameters, multipart parts or a
 * converted @Body object. Several paths are shared by more than one method, which differ only in
 * their arguments or in how the response is decoded. Four methods take the whole path from the
 * caller instead.
 */
package com.allaro.services.webservices.client

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.SchoolConfig
import com.allaro.models.Setting
import com.allaro.models.StudentProfile
import com.allaro.models.post.AddressPost
import com.allaro.models.post.ChangePasswordPost
import com.allaro.models.post.DeleteNotifPost
import com.allaro.models.post.EcommercePost
import com.allaro.models.post.EmailVerifPost
import com.allaro.models.post.ForcePost
import com.allaro.models.post.ForgotPasswordPost
import com.allaro.models.post.LogPost
import com.allaro.models.post.MonthPost
import com.allaro.models.post.OthersPost
import com.allaro.models.post.ParentPost
import com.allaro.models.post.PaymentV2Post
import com.allaro.models.post.PersonalPost
import com.allaro.models.post.ReadedNotifPost
import com.allaro.models.post.SchoolYearPost
import com.allaro.models.post.WalletPost
import com.allaro.models.post.YearPost
import com.allaro.models.response.AbsentResponse
import com.allaro.models.response.AgamaResponse
import com.allaro.models.response.BillReportResponse
import com.allaro.models.response.BillResponse
import com.allaro.models.response.CityResponse
import com.allaro.models.response.CountBillReportResponse
import com.allaro.models.response.CountBillResponse
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.EcommerceResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.FeedbackResponse
import com.allaro.models.response.FileResponse
import com.allaro.models.response.ForceResponse
import com.allaro.models.response.ForgotPasswordResponse
import com.allaro.models.response.GeneralResponse
import com.allaro.models.response.GetDepResponse
import com.allaro.models.response.LogReponse
import com.allaro.models.response.LoginSiswaResponse
import com.allaro.models.response.MenuResponse
import com.allaro.models.response.MonthFilterResponse
import com.allaro.models.response.NotificationResponse
import com.allaro.models.response.PaymentV2Response
import com.allaro.models.response.PdfResponse
import com.allaro.models.response.ProvinceResponse
import com.allaro.models.response.SaveFcmTokenResponse
import com.allaro.models.response.SchoolYearFilterResponse
import com.allaro.models.response.StandartResponse
import com.allaro.models.response.SubmitAbsenResponse
import com.allaro.models.response.SurveyResponse
import com.allaro.models.response.TestUploadResponse
import com.allaro.models.response.UploadFileResponse
import com.allaro.models.response.WalletResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface to create end-point call / API call.
 *
 * Will be used for all endpoint call
 */
interface AllaRoService {

    /**
     * Loggin API
     */

    @FormUrlEncoded
    @POST("ssapi_v2/loginsiswa")
    suspend fun loginSiswa(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("imei") secureId: String,
    ): NetworkResponse<LoginSiswaResponse, ErrorResponse>

    /**
     * The caller's secureId value is sent under the form key imei, the same pairing used at login
     * and by saveTokenFcm.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/deletetoken")
    suspend fun deleteTokenFcm(
        @Field("id_siswa") idSiswa: String,
        @Field("imei") secureId: String,
    ): NetworkResponse<SaveFcmTokenResponse, ErrorResponse>

    /**
     * Uses the same id_siswa and imei keys as deleteTokenFcm, plus the push token itself.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/savetoken")
    suspend fun saveTokenFcm(
        @Field("id_siswa") idSiswa: String,
        @Field("imei") secureId: String,
        @Field("token") fcmToken: String,
    ): NetworkResponse<SaveFcmTokenResponse, ErrorResponse>

    /**
     * A GET, so siswa_id travels URL-encoded in the query string rather than in a body. It returns
     * the same ForceResponse type as the two force POSTs below.
     */
    @GET("ssapi_v2/get_latest_version_code")
    suspend fun getForce(@Query("siswa_id") idSiswa: String): NetworkResponse<ForceResponse, ErrorResponse>

    /**
     * Sends ForcePost as the request body and differs from postForceUpdate only in the path.
     */
    @POST("ssapi_v2/force_logout")
    suspend fun postForceLogout(@Body data: ForcePost): NetworkResponse<ForceResponse, ErrorResponse>

    /**
     * Uses the same ForcePost body and ForceResponse type as postForceLogout.
     */
    @POST("ssapi_v2/force_update")
    suspend fun postForceUpdate(@Body data: ForcePost): NetworkResponse<ForceResponse, ErrorResponse>

    /**
     * The student id key here is id_siswa, while getStudentProfile and others use siswa_id. Keys
     * must match each endpoint exactly, because form fields are matched by name.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_config_dep")
    suspend fun getSchoolConfig(@Field("id_siswa") idSiswa: String): NetworkResponse<SchoolConfig, ErrorResponse>

    /**
     * Takes only the department code, with no student id.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_data_dep")
    suspend fun getDataDep(@Field("dep_kode") dep_kode: String): NetworkResponse<GetDepResponse, ErrorResponse>

    /**
     * Drawer
     */


    @FormUrlEncoded
    @POST("ssapi_v2/get_profil_siswa")
    suspend fun getStudentProfile(@Field("siswa_id") idSiswa: String): NetworkResponse<StudentProfile, ErrorResponse>

    /**
     * Uses a GET with the id in the query string, unlike the form-encoded profile call above it.
     */
    @GET("ssapi_v2/get_kelompok_kelengkapan")
    suspend fun fileSiswa(@Query("id_siswa") idSiswa: String): NetworkResponse<FileResponse, ErrorResponse>

    /**
     * The menu is requested by semester id alone.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_akses_menu_siswa")
    suspend fun getMenu(@Field("id_sem") idSem: String): NetworkResponse<MenuResponse, ErrorResponse>

    /**
     * get_menu_url is shared by three methods. This one sends the six base fields, and
     * getWeeklyReport and getInsertionReport each add one more field to the same path.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_menu_url")
    suspend fun getFinalReport(
        @Field("dep_kode") dep_kode: String,
        @Field("kode_menu") kode_menu: String,
        @Field("id_akt") id_akt: String,
        @Field("id_sem") id_sem: String,
        @Field("id_kelas") id_kelas: String,
        @Field("id_siswa") id_siswa: String,
    ): NetworkResponse<PdfResponse, ErrorResponse>

    /**
     * Uses the same six fields as getFinalReport plus penilaian_minggu_ke, which carries the week
     * value the caller passes as mingguKe.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_menu_url")
    suspend fun getWeeklyReport(
        @Field("dep_kode") dep_kode: String,
        @Field("kode_menu") kode_menu: String,
        @Field("id_akt") id_akt: String,
        @Field("id_sem") id_sem: String,
        @Field("id_kelas") id_kelas: String,
        @Field("id_siswa") id_siswa: String,
        @Field("penilaian_minggu_ke") mingguKe: String,
    ): NetworkResponse<PdfResponse, ErrorResponse>

    /**
     * Uses the same six fields as getFinalReport plus orientation_mode.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_menu_url")
    suspend fun getInsertionReport(
        @Field("dep_kode") dep_kode: String,
        @Field("kode_menu") kode_menu: String,
        @Field("id_akt") id_akt: String,
        @Field("id_sem") id_sem: String,
        @Field("id_kelas") id_kelas: String,
        @Field("id_siswa") id_siswa: String,
        @Field("orientation_mode") orientation: String,
    ): NetworkResponse<PdfResponse, ErrorResponse>

    /**
     * Shares its path and fields with getCountBillReport. The two differ only in the type the
     * response is decoded into.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_report_bayar")
    suspend fun getBillReport(
        @Field("siswa_id") idSiswa: String,
        @Field("id_akt") idTahunAjaran: String,
    ): NetworkResponse<BillReportResponse, ErrorResponse>

    /**
     * Sends the same six keys as getFinalReport, but to get_menu_elearning_url.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_menu_elearning_url")
    suspend fun getDutyTheoryUrl(
        @Field("dep_kode") dep_kode: String,
        @Field("kode_menu") kode_menu: String,
        @Field("id_akt") id_akt: String,
        @Field("id_kelas") id_kelas: String,
        @Field("id_sem") id_sem: String,
        @Field("id_siswa") id_siswa: String,
    ): NetworkResponse<PdfResponse, ErrorResponse>

    /**
     * Sends a request identical to getBillReport's and decodes the reply as
     * CountBillReportResponse, so both types must fit the same server payload.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_report_bayar")
    suspend fun getCountBillReport(
        @Field("siswa_id") idSiswa: String,
        @Field("id_akt") idTahunAjaran: String,
    ): NetworkResponse<CountBillReportResponse, ErrorResponse>

    /**
     * Both ids are sent as query parameters of a GET.
     */
    @GET("ssapi_v2/get_feedback")
    suspend fun getFeedback(
        @Query("siswa_id") idSiswa: String,
        @Query("dep_kode") depKode: String,
    ): NetworkResponse<FeedbackResponse, ErrorResponse>

    /**
     * Creates a feedback entry. The update and delete calls below reuse the siswa_id and dep_kode
     * keys and add feedback_id to pick an existing entry.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/create_feedback")
    suspend fun createFeedback(
        @Field("siswa_id") siswa_id: String,
        @Field("dep_kode") dep_kode: String,
        @Field("feedback_message") feedback_message: String
    ): NetworkResponse<GeneralResponse, ErrorResponse>

    /**
     * Needs feedback_id to name the entry to change, alongside the new message text.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/update_feedback")
    suspend fun updateFeedback(
        @Field("siswa_id") siswa_id: String,
        @Field("dep_kode") dep_kode: String,
        @Field("feedback_id") feedback_id: String,
        @Field("feedback_message") feedback_message: String
    ): NetworkResponse<GeneralResponse, ErrorResponse>

    /**
     * Identifies the entry by feedback_id alone, with no message.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/delete_feedback")
    suspend fun deleteFeedback(
        @Field("siswa_id") siswa_id: String,
        @Field("dep_kode") dep_kode: String,
        @Field("feedback_id") feedback_id: String
    ): NetworkResponse<GeneralResponse, ErrorResponse>

    /**
     * Shares its path with getCountBill and differs only in the response type.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_wajib_bayar")
    suspend fun getBill(
        @Field("siswa_id") idSiswa: String,
    ): NetworkResponse<BillResponse, ErrorResponse>

    /**
     * Sends the same request as getBill and decodes it as CountBillResponse.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_wajib_bayar")
    suspend fun getCountBill(
        @Field("siswa_id") idSiswa: String,
    ): NetworkResponse<CountBillResponse, ErrorResponse>

    /**
     * The whole path comes from the caller. Because encoded is true, a value like a/b/pay is
     * inserted as is instead of becoming a%2Fb%2Fpay. The PaymentV2Post body is converted as the
     * request body.
     */
    @POST("{fullUrl}") suspend fun getWebview(
        @Body data: PaymentV2Post,
        @Path(
            value = "fullUrl",
            encoded = true
        ) fullUrl: String,
    ): NetworkResponse<PaymentV2Response, ErrorResponse>

    /**
     * Uses the id_siswa key here, while the Kotlin parameter is named siswa_id.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/submit_survey")
    suspend fun submitSurvey(
        @Field("id_siswa") siswa_id: String,
        @Field("id_survey") id_survey: String,
    ): NetworkResponse<GeneralResponse, ErrorResponse>

    /**
     * Both values are sent as query parameters; the department key is id_dep.
     */
    @GET("ssapi_v2/get_survey")
    suspend fun getSurvey(
        @Query("id_siswa") idSiswa: String,
        @Query("id_dep") id_dep: String
    ): NetworkResponse<SurveyResponse, ErrorResponse>

    /**
     * Combines form-encoded fields with a caller-supplied encoded path. The three fields go to
     * whatever endpoint fullUrl names.
     */
    @FormUrlEncoded
    @POST("{fullUrl}")
    suspend fun submitAbsen(
        @Field("dep_kode") dep_kode: String,
        @Field("pin_siswa") pin_siswa: String,
        @Field("android_client_token") android_client_token: String,
        @Path(
            value = "fullUrl",
            encoded = true
        ) fullUrl: String,
    ): NetworkResponse<SubmitAbsenResponse, ErrorResponse>

    /**
     * The year and month are sent as strings under tahun and bulan. The reply is decoded as a
     * list.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_data_absen")
    suspend fun getAbsent(
        @Field("siswa_id") idSiswa: String,
        @Field("tahun") year: String,
        @Field("bulan") month: String,
    ): NetworkResponse<List<AbsentResponse>, ErrorResponse>

    /**
     * E-COMMERCE
     */
    @POST("{fullUrl}") suspend fun getEcommerce(
        @Body data: EcommercePost,
        @Path(
            value = "fullUrl",
            encoded = true
        ) fullUrl: String,
    ): NetworkResponse<EcommerceResponse, ErrorResponse>

    /**
     * DATA DIRI
     */

    @POST("ssapi_v2/save_siswa_v3")
    suspend fun savePersonalData(@Body data: PersonalPost): NetworkResponse<GeneralResponse, ErrorResponse>

    /**
     * save_siswa_v2 serves three methods that differ only in the body type. Anything that tells
     * address, parent and other data apart can travel only inside the serialized body.
     */
    @POST("ssapi_v2/save_siswa_v2")
    suspend fun saveAddressData(@Body data: AddressPost): NetworkResponse<GeneralResponse, ErrorResponse>

    /**
     * Uses the same path as saveAddressData, with a ParentPost body.
     */
    @POST("ssapi_v2/save_siswa_v2")
    suspend fun saveParentData(@Body data: ParentPost): NetworkResponse<GeneralResponse, ErrorResponse>

    /**
     * Uses the same path as saveAddressData, with an OthersPost body.
     */
    @POST("ssapi_v2/save_siswa_v2")
    suspend fun saveOthersData(@Body data: OthersPost): NetworkResponse<GeneralResponse, ErrorResponse>

    /**
     * The Int province id is converted to a form value, so 31 goes out as id_prop=31.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_city")
    suspend fun getCity(@Field("id_prop") idProvinsi: Int): NetworkResponse<List<CityResponse>, ErrorResponse>

    /**
     * Takes no parameters; the whole province list comes back at once.
     */
    @POST("ssapi_v2/get_propinsi")
    suspend fun getProvince(): NetworkResponse<List<ProvinceResponse>, ErrorResponse>

    /**
     * Like getProvince, this sends no arguments and returns a full list.
     */
    @POST("ssapi_v2/get_agama")
    suspend fun getAgama(): NetworkResponse<List<AgamaResponse>, ErrorResponse>

    /**
     * The four named parts carry text values as RequestBody. The file part has no name in its
     * annotation, so the MultipartBody.Part passed in must carry its own form-data name.
     */
    @Multipart
    @POST("ssapi_v2/siswa_upload_kelengkapan")
    suspend fun uploadFileSiswa(
        @Part("id_dep") id_dep: RequestBody,
        @Part("id_akt") id_akt: RequestBody,
        @Part("id_kelengkapan_kelompok") id_kelengkapan: RequestBody,
        @Part("id_siswa") id_siswa: RequestBody,
        @Part file: MultipartBody.Part,
    ): NetworkResponse<UploadFileResponse, ErrorResponse>

    /**
     * Unlike uploadFileSiswa, this is not multipart. The image goes as an ordinary form string
     * field, so the caller must first turn its content into a string.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/upload_foto_siswa_v2")
    suspend fun uploadImage(
        @Field("id_siswa") idSiswa: String,
        @Field("name") imageName: String,
        @Field("image") image: String,
    ): NetworkResponse<TestUploadResponse, ErrorResponse>

    /**
     * SETTING
     */

    @FormUrlEncoded
    @POST("ssapi_v2/get_setting_siswa")
    suspend fun getSetting(@Field("siswa_id") idSiswa: String): NetworkResponse<Setting.DataSiswa, ErrorResponse>

    /**
     * Posts a whole Setting object, while getSetting decodes only the nested Setting.DataSiswa
     * type.
     */
    @POST("ssapi_v2/save_data_siswa")
    suspend fun saveSetting(@Body data: Setting): NetworkResponse<GeneralResponse, ErrorResponse>

    /**
     * VERIFIED EMAIL
     */

    @POST("ssapi_verified_email/send_email_verify")
    suspend fun sendEmailVerif(
        @Body data: EmailVerifPost,
    ): NetworkResponse<GeneralResponse, ErrorResponse>

    /**
     * Uses the same EmailVerifPost body as sendEmailVerif and differs only in the path.
     */
    @POST("ssapi_verified_email/check_email_verified")
    suspend fun checkEmail(
        @Body data: EmailVerifPost,
    ): NetworkResponse<GeneralResponse, ErrorResponse>


    /**
     * NOTIFICATIONS
     */

    @FormUrlEncoded
    @POST("ssapi_v2/get_count_notif")
    suspend fun getCountNotification(@Field("siswa_id") id_siswa: String): NetworkResponse<CountNotifResponse, ErrorResponse>

    /**
     * Returns a list and is keyed by siswa_id, the same as getCountNotification.
     */
    @FormUrlEncoded
    @POST("ssapi_v2/get_notif")
    suspend fun getNotification(@Field("siswa_id") id_siswa: String): NetworkResponse<List<NotificationResponse>, ErrorResponse>

    /**
     * The notification to delete is described inside DeleteNotifPost, not in form fields.
     */
    @POST("ssapi_v2/delete_notif")
    suspend fun deleteNotification(@Body data: DeleteNotifPost): NetworkResponse<GeneralResponse, ErrorResponse>

    /**
     * Marks notifications as read via the save_notif path, with a ReadedNotifPost body.
     */
    @POST("ssapi_v2/save_notif")
    suspend fun readNotification(@Body data: ReadedNotifPost): NetworkResponse<GeneralResponse, ErrorResponse>


    /**
     *  LOG ACTIVITY
     */
    @POST("{fullUrl}") suspend fun sendLog(
        @Body logPost: LogPost,
        @Path(
            value = "fullUrl",
            encoded = true
        ) fullUrl: String,
    ): NetworkResponse<LogReponse, ErrorResponse>

    /**
     *  FILTER DATE
     */
    @POST("ssapi_v2/get_tahun_ajaran")
    suspend fun getSchoolYear(@Body data: SchoolYearPost): NetworkResponse<List<SchoolYearFilterResponse>, ErrorResponse>

    /**
     * get_tahun_ajaran serves three methods. Only the body type differs, and the reply is decoded
     * as school-year objects, plain year strings or month objects accordingly.
     */
    @POST("ssapi_v2/get_tahun_ajaran")
    suspend fun getYear(@Body data: YearPost): NetworkResponse<List<String>, ErrorResponse>

    /**
     * Uses the same path as getSchoolYear, with a MonthPost body, and decodes the reply as
     * MonthFilterResponse items.
     */
    @POST("ssapi_v2/get_tahun_ajaran")
    suspend fun getMonth(@Body data: MonthPost): NetworkResponse<List<MonthFilterResponse>, ErrorResponse>

    /**
     * REKONSILIASI
     */
    @POST("ssapi_v2/get_wallet_url")
    suspend fun getWallet(@Body data: WalletPost): NetworkResponse<WalletResponse, ErrorResponse>

    /**
     * CHANGE PASSWORD
     */
    @POST("ssapi_v2/change_password")
    suspend fun changePassword(@Body data: ChangePasswordPost): NetworkResponse<StandartResponse, ErrorResponse>

    /**
     * FORGOT PASSWORD
     */
    @POST("ssapi_v2/forgot_password")
    suspend fun requestResetPassword(@Body data: ForgotPasswordPost): NetworkResponse<ForgotPasswordResponse, ErrorResponse>
}
