/*
 * Exercises the update request path through the registered net service, and the interceptor that
 * reads code and msg from server responses.
 */
package torvelio

import app.net.error.NetRequestInterceptor
import com.bytedance.ee.bear.contract.NetService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TorveLioApiTest {

    @Test
    fun anUpdateGoesToTheServerThroughTheRegisteredNetService() {
        // await blocks until the call settles. Exactly one error is expected, and it must be an
        // HTTP error whose message names the request path.
        val error = TorveLioApi.updateTorveLio("token", 2, 1, 1_700_000_000_000L).test().await().errors().single()
        // No server is reachable here: the offline stand-in answers 503 for the request's path.
        assertEquals(503, (error as NetService.HttpErrorException).code)
        assertTrue(error.message!!.contains("space/api/platform/fresh_status/update"))
    }

    @Test
    fun theInterceptorReadsTheCodeAndMessage() {
        // parse reads code and msg from a JSON body. A body without code gives null, and a
        // non-JSON body throws.
        val result = NetRequestInterceptor().parse("""{"code":4,"msg":"expired"}""")
        assertEquals(4, result.code)
        assertEquals("expired", result.msg)
        assertNull(NetRequestInterceptor().parse("{}").code)
        assertTrue(runCatching { NetRequestInterceptor().parse("<html>") }.isFailure)
    }
}
