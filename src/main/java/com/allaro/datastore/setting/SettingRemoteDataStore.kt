/*
 * Forwards each settings call to the AllaRoService web client and returns its NetworkResponse
 * unchanged. The return types drop the interface's nullability, so callers holding this class
 * directly never get null. Deleting settings has no remote counterpart and does nothing.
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
import com.allaro.services.webservices.client.AllaRoService

class SettingRemoteDataStore(
    private val ssService: AllaRoService
) : SettingDataStore {

    override suspend fun getSetting(
        idSiswa: String,
        context: Context?
    ): NetworkResponse<Setting.DataSiswa, ErrorResponse> {
        // context is ignored; only idSiswa is sent to the service.
        return ssService.getSetting(idSiswa)
    }

    override suspend fun saveSetting(
        idSiswa: String,
        context: Context?,
        data: Setting
    ): NetworkResponse<GeneralResponse, ErrorResponse> {
        // Only data is sent to the service; idSiswa and context are not passed on.
        return ssService.saveSetting(data)
    }

    override suspend fun deleteSetting(idSiswa: String, context: Context?) {
    }

    override suspend fun changePassword(data: ChangePasswordPost): NetworkResponse<StandartResponse, ErrorResponse> {
        return ssService.changePassword(data)
    }

    override suspend fun getForce(idSiswa: String): NetworkResponse<ForceResponse, ErrorResponse> {
        // getForce uses just the student id, while the two force posts below send a ForcePost
        // body.
        return ssService.getForce(idSiswa)
    }

    override suspend fun requestResetPassword(data: ForgotPasswordPost): NetworkResponse<ForgotPasswordResponse, ErrorResponse> {
        return ssService.requestResetPassword(data)
    }

    override suspend fun postForceUpdate(data: ForcePost): NetworkResponse<ForceResponse, ErrorResponse> {
        // Update and logout share the ForcePost body and the ForceResponse result, and differ only
        // in the service method they call.
        return ssService.postForceUpdate(data)
    }

    override suspend fun postForceLogout(data: ForcePost): NetworkResponse<ForceResponse, ErrorResponse> {
        return ssService.postForceLogout(data)
    }

}
