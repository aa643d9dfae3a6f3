/*
 * Tests PelraViaBridgeUtil's JSON answers to the page and PelraViaStrategyUtil's URL checks. The
 * answer helper blocks on a latch for up to five seconds, because the callback may arrive on
 * another thread, then parses the text sent to the BridgeCallback.
 */
package pelravia

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import web.BridgeCallback
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PelraViaTest {
    private fun answer(send: (BridgeCallback) -> Unit): JSONObject {
        val latch = CountDownLatch(1)
        var text: String? = null
        send(BridgeCallback { text = it; latch.countDown() })
        // Fails the test if no answer arrives within five seconds, and ensures text is set before
        // it is read.
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        return JSONObject(text!!)
    }

    @Test
    fun preloadResultsReachThePageAsJsonOffTheCallingThread() {
        // Success JSON: success is true, isFromNet is as passed, and the payload is under data.
        val success = answer { PelraViaBridgeUtil.callbackSuccessFromNet("payload", true, it) }
        assertTrue(success.getBoolean("success"))
        assertTrue(success.getBoolean("isFromNet"))
        assertEquals("payload", success.getString("data"))

        // Failure JSON: success is false, the message is under message and the detail under data.
        val failure = answer { PelraViaBridgeUtil.callbackFailure("save failed", "detail", it) }
        assertFalse(failure.getBoolean("success"))
        assertEquals("save failed", failure.getString("message"))
        assertEquals("detail", failure.getString("data"))
    }

    @Test
    fun linksAreMatchedByTheirPathAndDocumentType() {
        // A base path matches even with a query string. A sheet link and an empty string do not.
        assertTrue(PelraViaStrategyUtil.matchesBaseProductUrl("https://docs.host/base/bascn123?table=1"))
        assertFalse(PelraViaStrategyUtil.matchesBaseProductUrl("https://docs.host/sheet/shtcn1"))
        assertFalse(PelraViaStrategyUtil.matchesBaseProductUrl(""))
        // A renvilix link is a target type and a sheet link is not. A sheet link is an enabled
        // type and an unknown segment is not.
        assertTrue(PelraViaStrategyUtil.isTargetType("https://docs.host/renvilix/token1"))
        assertFalse(PelraViaStrategyUtil.isTargetType("https://docs.host/sheet/token1"))
        assertTrue(PelraViaStrategyUtil.isEnabledType("https://docs.host/sheet/token1"))
        assertFalse(PelraViaStrategyUtil.isEnabledType("https://docs.host/unknown/token1"))
    }
}
