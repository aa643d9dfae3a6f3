/*
 * Checks the share analytics against a fake page bridge. The fake bridge hands out preset shared
 * params by name and records each callJs event with its params. Events merge the document's common
 * params into their own, and load reports add timing values. With a null bridge nothing is sent
 * and nothing throws.
 */
package share.analytics

import com.bytedance.ee.bear.contract.WebEventBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareWordsAnalyticsTest {

    /** The web pages' side of the bridge: keeps the shared params and the events sent to it. */
    private class PageBridge(private val shared: Map<String, Map<String, Any>>) : WebEventBridge {
        /**
         * Each event name and its params, in the order they were sent.
         */
        val sent = mutableListOf<Pair<String, Map<String, Any?>?>>()
        override fun callJs(eventName: String, params: Map<String, Any?>?) { sent += eventName to params }
        /**
         * Tracking and storage do nothing here: reads return null, and writes are dropped.
         */
        override fun trackEvent(eventName: String, params: Map<String, Any?>?) {}
        override fun getParams(name: String): Map<String, Any>? = shared[name]
        override fun readStorage(module: String, key: String): String? = null
        override fun writeStorage(module: String, key: String, value: Any?) {}
    }

    @Test
    fun forwardClickSendsEventWithTheDocumentsCommonParams() {
        val bridge = PageBridge(mapOf("docCommonParams" to mapOf("file_type" to "docx", "click" to "common")))
        // true becomes the event's is_select_support_msg_comment_option value.
        ShareWordsAnalytics(bridge).reportForwardClick(true)

        val (event, params) = bridge.sent.single()
        assertEquals("ccm_doc_block_share_to_chat_select_click", event)
        assertEquals("docx", params!!["file_type"])
        assertEquals(true, params["is_select_support_msg_comment_option"])
        // a common param overwrites the event's own value under the same key
        assertEquals("common", params["click"])
    }

    @Test
    fun sendImLoadAddsRunTimeOnlyForAGivenLoadStart() {
        val bridge = PageBridge(emptyMap())
        val analytics = ShareWordsAnalytics(bridge)
        // A start time one second in the past, so every measured duration is at least 1000 ms.
        val start = System.currentTimeMillis() - 1000
        analytics.reportSendImLoad("render", start)
        // The third argument is the load start. Only this call passes it, and only this call gets
        // run_time.
        analytics.reportSendImLoad("render", start, start)

        val withoutLoad = bridge.sent[0].second!!
        assertFalse(withoutLoad.containsKey("run_time"))
        // total_run_time is measured from the given start even when no load start is given.
        assertTrue((withoutLoad["total_run_time"] as Long) >= 1000)
        assertTrue((bridge.sent[1].second!!["run_time"] as Long) >= 1000)
    }

    @Test
    fun withoutABridgeNothingIsSent() {
        // With no bridge the report returns without throwing, and there is nothing to check.
        ShareWordsAnalytics(null).reportToastView()
    }
}
