/*
 * Runs WebAppMetaLoader.observeMeta against a fake server installed on RequestExecutor and reads
 * the outcome through a test observer. Success emits exactly one meta. A missing server, an empty
 * app id, or an offline app with no package server each end the stream with an error.
 */
package webapp.meta

import app.webapp.context.WebAppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import request.RequestExecutor
import webapp.meta.loader.WebAppMetaLoader

/** A web app's meta comes from the open platform's server; an offline app also needs its package. */
@RunWith(RobolectricTestRunner::class)
class WebAppMetaLoaderTest {
    private val app = WebAppContext(RuntimeEnvironment.getApplication(), "cli_1")

    /**
     * The fake server is static, so it is cleared after each test.
     */
    @After
    fun tearDown() {
        RequestExecutor.server = null
    }

    @Test
    fun anOnlineAppsMetaIsEmitted() {
        // Echoes the app_id query parameter, so the emitted appId shows that the loader sent the
        // context's id, cli_1.
        RequestExecutor.server = RequestExecutor.Server { request ->
            """{"data":{"app_id":"${request.queryParams["app_id"]}","name":"Forms","offline_enable":false}}"""
        }
        val meta = WebAppMetaLoader.observeMeta(app).test().values().single()
        assertEquals("cli_1", meta.appId)
        assertEquals("Forms", meta.name)
    }

    @Test
    fun failuresEndTheMetaWithAnError() {
        // No server is installed yet.
        WebAppMetaLoader.observeMeta(app).test().assertError { it.message!!.startsWith("no server") }

        RequestExecutor.server = RequestExecutor.Server { """{"data":{"app_id":""}}""" }
        WebAppMetaLoader.observeMeta(app).test().assertError { it.message == "meta invalid, type: 1" }

        RequestExecutor.server = RequestExecutor.Server { """{"data":{"app_id":"cli_1","offline_enable":true}}""" }
        WebAppMetaLoader.observeMeta(app).test().assertError { it.message!!.startsWith("no package server") }
    }
}
