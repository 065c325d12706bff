/*
 * Serves settings from local state: an in-memory map of earlier responses per student id, and the
 * settings table in AppDatabase, which is used for deletion. Operations that need the server, such
 * as saving settings or changing a password, have no local counterpart and return null.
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
import com.allaro.services.sqliteservices.AppDatabase

class SettingLocalDataStore : SettingDataStore {
    /**
     * Keyed by idSiswa and holds whole NetworkResponse values, so a cached error response is
     * returned just like a success.
     */
    private val caches: MutableMap<String, NetworkResponse<Setting.DataSiswa, ErrorResponse>> =
        mutableMapOf()

    override suspend fun getSetting(
        idSiswa: String,
        context: Context?
    ): NetworkResponse<Setting.DataSiswa, ErrorResponse>? {
        // An id with no entry gives null.
        val isExsits = caches.containsKey(idSiswa)
        if (isExsits) {
            return caches[idSiswa]
        }
        return null
    }

    override suspend fun saveSetting(
        idSiswa: String,
        context: Context?,
        data: Setting
    ): NetworkResponse<GeneralResponse, ErrorResponse>? {
        // No local write happens, and the result is always null.
        return null
    }

    override suspend fun deleteSetting(idSiswa: String, context: Context?) {
        val appDatabase = AppDatabase(context)
        // Looks up the row by idSiswa; for an id with no row, nothing is deleted.
        val entity: Setting.SettingLocal? = appDatabase.settingDao().findByIdSiswa(idSiswa)
        if (entity != null) {
            appDatabase.settingDao().delete(entity)
        }
    }

    /**
     * Returns null without making any request.
     */
    override suspend fun changePassword(data: ChangePasswordPost): NetworkResponse<StandartResponse, ErrorResponse>? {
        return null
    }

    override suspend fun getForce(idSiswa: String): NetworkResponse<ForceResponse, ErrorResponse>? {
        return null
    }

    override suspend fun requestResetPassword(data: ForgotPasswordPost): NetworkResponse<ForgotPasswordResponse, ErrorResponse>? {
        return null
    }

    override suspend fun postForceUpdate(data: ForcePost): NetworkResponse<ForceResponse, ErrorResponse>? {
        return null
    }

    override suspend fun postForceLogout(data: ForcePost): NetworkResponse<ForceResponse, ErrorResponse>? {
        return null
    }

}
