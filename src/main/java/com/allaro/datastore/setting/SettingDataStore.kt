/*
 * Defines the settings operations for a student: reading and saving settings, deleting stored
 * settings, changing and resetting passwords, and the force update and force logout requests.
 * Every result is nullable, which lets the local implementation answer null where it has nothing
 * and the remote one pass service responses through.
 */
package com.allaro.datastore.setting

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.Setting
import com.allaro.models.post.ChangePasswordPost
import com.allaro.models.post.ForcePost
import com.allaro.models.post.ForgotPasswordPost
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.ForceResponse
import com.allaro.models.response.ForgotPasswordResponse
import com.allaro.models.response.GeneralResponse
import com.allaro.models.response.StandartResponse

interface SettingDataStore {
    suspend fun getSetting(
        idSiswa: String,
        context: Context?
    ): NetworkResponse<Setting.DataSiswa, ErrorResponse>?

    suspend fun saveSetting(
        idSiswa: String,
        context: Context?,
        data: Setting
    ): NetworkResponse<GeneralResponse, ErrorResponse>?

    suspend fun deleteSetting(idSiswa: String, context: Context?)

    /**
     * Unlike the setting methods above, these take only a request body or an id and no Context.
     */
    suspend fun changePassword(data: ChangePasswordPost): NetworkResponse<StandartResponse, ErrorResponse>?

    suspend fun getForce(idSiswa: String): NetworkResponse<ForceResponse, ErrorResponse>?

    suspend fun requestResetPassword(data: ForgotPasswordPost): NetworkResponse<ForgotPasswordResponse, ErrorResponse>?

    suspend fun postForceUpdate(data: ForcePost): NetworkResponse<ForceResponse, ErrorResponse>?

    suspend fun postForceLogout(data: ForcePost): NetworkResponse<ForceResponse, ErrorResponse>?
}
