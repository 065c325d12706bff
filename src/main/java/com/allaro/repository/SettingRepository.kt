/*
 * Lazily created SettingRepository singleton whose methods all forward to the remote data store;
 * the local store is not used in this class. Each call goes through remoteDataStore?., so while no
 * remote store is set every method returns null without making a request.
 */
package com.allaro.repository

import android.content.Context
import com.allaro.datastore.setting.SettingDataStore
import com.allaro.models.Setting
import com.allaro.models.post.ChangePasswordPost
import com.allaro.models.post.ForcePost
import com.allaro.models.post.ForgotPasswordPost

class SettingRepository : BaseRepository<SettingDataStore>() {
    companion object {
        val instance: SettingRepository by lazy { SettingRepository() }
    }

    suspend fun getNewSetting(idSiswa: String, context: Context) = remoteDataStore?.getSetting(idSiswa, context)

    suspend fun saveSetting(idSiswa: String, context: Context, data: Setting) =
        remoteDataStore?.saveSetting(idSiswa, context, data)

    suspend fun changePassword(data: ChangePasswordPost) = remoteDataStore?.changePassword(data)

    suspend fun getForce(idSiswa: String) = remoteDataStore?.getForce(idSiswa)

    suspend fun requestResetPassword(data: ForgotPasswordPost) = remoteDataStore?.requestResetPassword(data)

    suspend fun postForceLogout(data: ForcePost) = remoteDataStore?.postForceLogout(data)
}
