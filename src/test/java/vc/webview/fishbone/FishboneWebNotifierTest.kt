/*
 * Checks that the notifier helpers turn a record, a feedback id or a theme flag into one script
 * call on a web view, and that the click pass-through callback reads the page's reply. Each test
 * builds a real web view under Robolectric and calls one notifier method. It then reads back the
 * last evaluated script through the shadow and parses the JSON message between the bridge call's
 * parentheses. The message's data field is itself a JSON string, so every payload check parses
 * twice.
 */
package vc.webview.fishbone

import app.room.scan.WebViewOptions
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.ss.vc.core.inmeeting.module.myai.MyAIEventRecord
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FishboneWebNotifierTest {

    private fun webView() = LarkWebView(RuntimeEnvironment.getApplication())

    /** The message sent to the page: the JSON inside `nativeCallBack(...)`. */
    private fun sentMessage(view: LarkWebView): JSONObject {
        // Only the last evaluated script is read, so each test checks just the message from its
        // final notifier call.
        val script = shadowOf(view).lastEvaluatedJavascript
        val prefix = "LarkWebViewJavaScriptBridge.nativeCallBack("
        // The whole script is the assertion message, so a wrongly wrapped call shows its full text
        // on failure.
        assertTrue(script, script.startsWith(prefix) && script.endsWith(");"))
        return JSONObject(script.removePrefix(prefix).removeSuffix(");"))
    }

    @Test
    fun locatingARecordSendsItsFieldsUnderTheLocateCallback() {
        val view = webView()

        val sent = FishboneWebNotifier.notifyWebLocateFishBone(view, MyAIEventRecord("summary", 1234L, "r1"))

        assertTrue(sent)
        val message = sentMessage(view)
        assertEquals(WebViewOptions.locateFishBoneCallbackId(), message.getString("callbackID"))
        // The payload travels as a JSON string inside the message.
        val data = JSONObject(message.getString("data"))
        assertEquals("summary", data.getString("type"))
        assertEquals(1234L, data.getLong("timestamp"))
        assertEquals("r1", data.getString("id"))
    }

    @Test
    fun locatingWithoutAViewSendsNothing() {
        // With a null view the method returns false and nothing is evaluated.
        assertFalse(FishboneWebNotifier.notifyWebLocateFishBone(null, MyAIEventRecord("summary", 1L, "r1")))
    }

    @Test
    fun aNullFeedbackTypeIsLeftOutOfThePayload() {
        val view = webView()

        FishboneWebNotifier.notifyVCWebFeedBack(view, "f1", null)

        val data = JSONObject(sentMessage(view).getString("data"))
        assertEquals("f1", data.getString("id"))
        // A null type leaves the key out entirely rather than writing a JSON null.
        assertFalse(data.has("type"))
    }

    @Test
    fun theThemeIsSentAsDarkOrLight() {
        val view = webView()

        FishboneWebNotifier.notifyWebViewTheme(view, true)

        val message = sentMessage(view)
        assertEquals(WebViewOptions.themeCallbackId(), message.getString("callbackID"))
        // A true flag becomes the string "dark".
        assertEquals("dark", JSONObject(message.getString("data")).getString("theme"))
    }

    @Test
    fun onlyAnAnswerOfTrueCountsAsAHit() {
        val hits = mutableListOf<Boolean>()
        // The callback hands each parsed reply to the lambda as a Boolean.
        val callback = ClickPassThroughCallback(1, 2, null) { hits += it }

        callback.onReceiveValue(" TRUE ")
        callback.onReceiveValue("\"true\"")
        callback.onReceiveValue(null)

        // " TRUE " counts because it is trimmed and compared without case, while a reply still
        // wrapped in JSON quotes and a null reply both count as misses.
        assertEquals(listOf(true, false, false), hits)
    }
}
