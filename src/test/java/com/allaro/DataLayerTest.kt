/*
 * Checks the repositories against a local MockWebServer. Each test starts the server on a free
 * loopback port and hands its /v3/rest/ URL to BaseApplication.initRepo. The tests then count
 * requests or compare bodies to see what the repositories cache, and under which key.
 */
package com.allaro

import com.allaro.repository.BillsRepository
import com.allaro.repository.GeneralRepository
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

/** The data layer as BaseApplication joins it: repositories, datastores, Retrofit with the adapter. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, so server.url gives the real address only after
        // start.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        BaseApplication.initRepo(server.url("/v3/rest/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun cachedAnswerIsServedWithoutTheNetwork() {
        server.enqueue(MockResponse().setBody("""[{"id":31,"name":"DKI Jakarta"}]"""))
        val first = runBlocking { GeneralRepository.instance.getProvince() } as NetworkResponse.Success
        val second = runBlocking { GeneralRepository.instance.getProvince() } as NetworkResponse.Success
        assertEquals("DKI Jakarta", second.body[0].name)
        assertEquals(first.body, second.body)
        // With only one response enqueued and one request recorded, the second getProvince call
        // must have been answered from the cache.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun billReportCacheIsKeptPerStudent() {
        server.enqueue(MockResponse().setBody("""{"bulanan":[{},{},{},{}]}"""))
        server.enqueue(MockResponse().setBody("""{"bulanan":[{},{},{}]}"""))
        runBlocking { BillsRepository.instance.getBillsReport("1051", "9") }
        val second = runBlocking { BillsRepository.instance.getBillsReport("1052", "9") } as NetworkResponse.Success
        // The second call differs only in its first argument and gets the three-row body, not the
        // first call's four rows, so it was not served from the first call's cache entry.
        assertEquals(3, second.body.bulanan!!.size)
    }
}
