/*
 * Tests JsBridgeDispatcher.dispatchBridgeMsg with a fake page that records every message it is
 * sent, in order. Each data type turns into different text, so one call per type is made.
 */
package web

import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.util.io.NonProguard
import org.junit.Assert.assertEquals
import org.junit.Test

class JsBridgeDispatcherTest {

    private class Page : BriraRaStateProvider {
        val sent = mutableListOf<Pair<String, String>>()
        val handlers = mutableMapOf<String, BridgeHandler<*>>()
        override fun dispatchMessage(name: String, data: String) {
            sent += name to data
        }
        override fun registerHandler(name: String, handler: BridgeHandler<*>) {
            handlers[name] = handler
        }
        override fun unregisterHandler(name: String) {
            handlers.remove(name)
        }
    }

    /**
     * A NonProguard type, which the dispatcher serialises by its fields, giving {"text":"x"}.
     */
    private class Selection(val text: String) : NonProguard

    // Job: messages reach the page under the "javascript:" name, their data as JSON text.
    @Test
    fun messagesGoToThePageAsJsonText() {
        val page = Page()
        val bridge = JsBridgeDispatcher(page)
        // A fastjson object goes out compact, a string as-is, a NonProguard object as JSON, and
        // any other type, such as an Int, as an empty string.
        bridge.dispatchBridgeMsg("onShow", JSONObject().apply { put("a", 1) })
        bridge.dispatchBridgeMsg("onText", "plain")
        bridge.dispatchBridgeMsg("onData", Selection("x"))
        bridge.dispatchBridgeMsg("onOther", 42)
        assertEquals(
            listOf(
                "javascript:onShow" to "{\"a\":1}",
                "javascript:onText" to "plain",
                "javascript:onData" to "{\"text\":\"x\"}",
                "javascript:onOther" to "",
            ),
            page.sent,
        )
    }
}
