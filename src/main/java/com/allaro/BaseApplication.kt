/*
 * Sets up the app process. When Android creates the application, onCreate constructs AppDatabase
 * with the application context. It then wires every repository singleton listed in initRepo to a
 * new local data store and to a remote data store, all built on one Retrofit service for the
 * central URL. initRepo and initElearningRepo sit on the public companion, so other code can call
 * them again with another base URL; each call builds a fresh service and calls init on the same
 * singletons again. initElearningRepo wires only StudentElearningRepository and is not called at
 * start-up.
 */
package com.allaro

import android.app.Application
import com.allaro.datastore.absent.AbsentLocalDataStore
import com.allaro.datastore.absent.AbsentRemoteDataStore
import com.allaro.datastore.bills.BillsLocalDataStore
import com.allaro.datastore.bills.BillsRemoteDataStore
import com.allaro.datastore.datadep.DataDepLocalDataStore
import com.allaro.datastore.datadep.DataDepRemoteDataStore
import com.allaro.datastore.datadep.FcmTokenLocalDataStore
import com.allaro.datastore.datadep.FcmTokenRemoteDataStore
import com.allaro.datastore.general.GeneralLocalDataStore
import com.allaro.datastore.general.GeneralRemoteDataStore
import com.allaro.datastore.login.LoginLocalDataStore
import com.allaro.datastore.login.LoginRemoteDataStore
import com.allaro.datastore.menu.MenuLocalDataStore
import com.allaro.datastore.menu.MenuRemoteDataStore
import com.allaro.datastore.notification.NotificationLocalDataStore
import com.allaro.datastore.notification.NotificationRemoteDataStore
import com.allaro.datastore.schoolconfig.SchoolConfigLocalDataStore
import com.allaro.datastore.schoolconfig.SchoolConfigRemoteDataStore
import com.allaro.datastore.setting.SettingLocalDataStore
import com.allaro.datastore.setting.SettingRemoteDataStore
import com.allaro.datastore.studentprofile.StudentProfileLocalDataStore
import com.allaro.datastore.studentprofile.StudentProfileRemoteDataStore
import com.allaro.repository.AbsentRepository
import com.allaro.repository.BillsRepository
import com.allaro.repository.DataDepRepository
import com.allaro.repository.FcmTokenRepository
import com.allaro.repository.GeneralRepository
import com.allaro.repository.LoginSiswaRepository
import com.allaro.repository.MenuRepository
import com.allaro.repository.NotificationRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.SettingRepository
import com.allaro.repository.StudentElearningRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.services.sqliteservices.AppDatabase
import com.allaro.services.webservices.RetrofitService

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The instance isn't stored, so only the constructor's side effects matter here. It runs
        // before the repositories are wired, so the database object exists before any local data
        // store is created.
        AppDatabase(this)
        // Start-up always targets centralUrl. A later initRepo call with another URL points the
        // same singletons elsewhere.
        initRepo(centralUrl)
    }

    companion object {
        /** The central API (school directory); the system property points it elsewhere. */
        val centralUrl: String
            get() = System.getProperty("allaro.api.url", BuildConfig.BASE_URL2)

        /**
         * Builds one Retrofit-backed service for baseUrl and hands it to all eleven remote stores,
         * each paired with a new local store. Every repository in this list therefore talks to the
         * same server until initRepo is called again.
         */
        fun initRepo(baseUrl: String) {
            val service = RetrofitService.ssService(baseUrl)
            DataDepRepository.instance.init(DataDepLocalDataStore(), DataDepRemoteDataStore(service))
            LoginSiswaRepository.instance.init(LoginLocalDataStore(), LoginRemoteDataStore(service))
            FcmTokenRepository.instance.init(FcmTokenLocalDataStore(), FcmTokenRemoteDataStore(service))
            SchoolConfigRepository.instance.init(SchoolConfigLocalDataStore(), SchoolConfigRemoteDataStore(service))
            StudentProfileRepository.instance.init(StudentProfileLocalDataStore(), StudentProfileRemoteDataStore(service))
            SettingRepository.instance.init(SettingLocalDataStore(), SettingRemoteDataStore(service))
            MenuRepository.instance.init(MenuLocalDataStore(), MenuRemoteDataStore(service))
            NotificationRepository.instance.init(NotificationLocalDataStore(), NotificationRemoteDataStore(service))
            BillsRepository.instance.init(BillsLocalDataStore(), BillsRemoteDataStore(service))
            AbsentRepository.instance.init(AbsentLocalDataStore(), AbsentRemoteDataStore(service))
            GeneralRepository.instance.init(GeneralLocalDataStore(), GeneralRemoteDataStore(service))
        }

        /**
         * Reuses the student-profile data stores for StudentElearningRepository. Its remote calls
         * therefore go through StudentProfileRemoteDataStore against this baseUrl rather than the
         * central one.
         */
        fun initElearningRepo(baseUrl: String) {
            val service = RetrofitService.ssService(baseUrl)
            StudentElearningRepository.instance.init(StudentProfileLocalDataStore(), StudentProfileRemoteDataStore(service))
        }
    }
}
