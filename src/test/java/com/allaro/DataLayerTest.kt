package com.allaro

import org.robolectric.RuntimeEnvironment
import com.allaro.models.DismissedSurvey
import com.allaro.models.Setting
import com.allaro.repository.GeneralRepository
import com.allaro.repository.LoginSiswaRepository
import com.allaro.services.sqliteservices.AppDatabase
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

/** The data layer as BaseApplication joins it: repositories, datastores, Retrofit with the adapter, Room. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        BaseApplication.initRepo(server.url("/v3/rest/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun login() = runBlocking { LoginSiswaRepository.instance.getAuth("1001", "rahasia", "device-1") }

    @Test
    fun loginAnswersReachTheCallerAsNetworkResponses() {
        server.enqueue(MockResponse().setBody("""{"auth":true,"id_siswa":"7","token":"tok"}"""))
        val success = login() as NetworkResponse.Success
        assertEquals("7", success.body.id_siswa)
        val request = server.takeRequest()
        assertEquals("/v3/rest/ssapi_v2/loginsiswa", request.path)
        assertEquals("username=1001&password=rahasia&imei=device-1", request.body.readUtf8())

        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"title":"Error","message":"down","icon":"x"}"""))
        assertEquals("down", (login() as NetworkResponse.ServerError).body?.message)

        server.shutdown()
        assertTrue(login() is NetworkResponse.NetworkError)
    }

    @Test
    fun cachedAnswerIsServedWithoutTheNetwork() {
        server.enqueue(MockResponse().setBody("""[{"id":31,"name":"DKI Jakarta"}]"""))
        val first = runBlocking { GeneralRepository.instance.getProvince() } as NetworkResponse.Success
        val second = runBlocking { GeneralRepository.instance.getProvince() } as NetworkResponse.Success
        assertEquals("DKI Jakarta", second.body[0].name)
        assertEquals(first.body, second.body)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun roomDatabaseWritesReadsAndMisses() {
        val db = AppDatabase(RuntimeEnvironment.getApplication())
        assertTrue(db.openHelper.databaseName == "Software_Sekolah.db")
        db.dismissedSurveyDao().insert(DismissedSurvey(0, "7", "survey-1"))
        assertEquals(listOf("survey-1"), db.dismissedSurveyDao().findByIdSiswa("7").map { it.id_survey })
        db.settingDao().insert(Setting.SettingLocal("7", "1", "0", "1"))
        assertEquals("0", db.settingDao().findByIdSiswa("7")?.telat)
        assertNull(db.settingDao().findByIdSiswa("8"))
    }
}
