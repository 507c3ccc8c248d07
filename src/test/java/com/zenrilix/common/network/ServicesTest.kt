/*
 * Runs the Retrofit services against a local BackendServer used as the proxy. A suspend call reads
 * the welcome-page answer, and an Rx call posts an event body that the server records.
 */
package com.zenrilix.common.network

import com.zenrilix.common.base.BaseApplication
import com.zenrilix.common.dw.EventData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendServer

/** Bodies and answers serialize as the services send and read them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ServicesTest {

    private val server = BackendServer()

    /**
     * Started and set as the proxy before each test so the services' requests reach it, then
     * stopped after the test.
     */
    @Before
    fun start() { server.start(); server.useAsProxy() }

    @After
    fun stop() = server.stop()

    @Test
    fun welcomePageAndEventUpload() {
        server.store().setWelcomePage(5, "http://img.example/ad.png", "http://h5.example/ad", "Ad")
        val welcome = runBlocking { RetrofitManager.apiDoctor().loadWelcomeData() }
        assertEquals(200, welcome.code)
        assertEquals(5, welcome.data.displayTime)
        assertEquals("http://h5.example/ad", welcome.data.linkUrl)

        // blockingFirst waits on the test thread for the Observable's first answer.
        val answer = RetrofitManager.apiDw().dwUpload(EventData(c_src = 2, c_up_time = 42L, itemList = emptyList())).blockingFirst()
        assertEquals(true, answer.isSuccess)
        // lastBody returns the JSON the server received on that path, showing that c_up_time was
        // serialized under that name with its value.
        assertEquals(42L, server.lastBody("dw/dw/ods/up")["c_up_time"].asLong)
    }
}
