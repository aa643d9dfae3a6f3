/*
 * Checks SccLogger's JSON event handling, the white-list delegate and the web extension bridge. An
 * event with a name and URL reaches each distinct listener straight away. A safebrowsing_show
 * event also posts a block callback to the main looper, which runs only when the looper is idled.
 * SccLogger keeps its listeners across tests, so tearDown removes the one added here.
 */
package app.scc.bridge

import android.os.Looper
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SccLoggerTest {

    /**
     * Each callback is flattened into one string, so whole sequences can be compared in order.
     */
    private val seen = mutableListOf<String>()
    private val listener = object : SccLogListener {
        override fun onResumePage(url: String) { seen += "resume $url" }
        override fun onEvent(url: String, event: String?, label: String?, detail: String?) {
            seen += "event $url $event $label $detail"
        }
        override fun onBlockPage(url: String) { seen += "block $url" }
    }

    @After
    fun tearDown() = SccLogger.removeListener(listener)

    private fun event(name: String?, url: String?, label: String? = null) = JSONObject().apply {
        put("event", name); put("url", url); if (label != null) put("label", label)
    }

    @Test
    fun eventsReachListenersAndBlockPagesArePostedToTheMainThread() {
        SccLogger.addListener(listener)
        // The listener is added twice, yet each event is recorded once, so a repeated listener is
        // kept only once.
        SccLogger.addListener(listener)
        SccLogger.handleJsonEvent(event("scc_start", "https://a.test/p?q=1", "l"))
        // The block callback is not in seen yet because it is only posted. Idling the main looper
        // below delivers it after both events.
        SccLogger.handleJsonEvent(event("safebrowsing_show", "https://a.test/p"))
        assertEquals(listOf("event https://a.test/p?q=1 scc_start l null", "event https://a.test/p safebrowsing_show null null"), seen)

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("block https://a.test/p", seen.last())
    }

    @Test
    fun eventsWithoutNameOrUrlAndNullEventsAreDropped() {
        SccLogger.addListener(listener)
        // A null object, a missing name and an empty URL are each dropped before any listener is
        // called.
        SccLogger.handleJsonEvent(null)
        SccLogger.handleJsonEvent(event(null, "https://a.test"))
        SccLogger.handleJsonEvent(event("scc_end", ""))
        assertTrue(seen.isEmpty())
    }

    @Test
    fun whiteListCheckFailsWithoutDelegateAndAsksTheDelegateOnceSet() {
        // With no delegate set, the check returns false.
        assertFalse(SccWhiteListCheckerDelegate.checkUrl("https://a.test"))
        SccWhiteListCheckerDelegate.setDelegate(object : SccWhiteListChecker {
            // Once set, the delegate answers the check, here accepting only URLs that start with
            // the first test host.
            override fun checkUrl(url: String?) = url?.startsWith("https://a.test") == true
        })
        assertTrue(SccWhiteListCheckerDelegate.checkUrl("https://a.test/x"))
        assertFalse(SccWhiteListCheckerDelegate.checkUrl("https://b.test"))
    }

    @Test
    fun extensionBridgeSetsTheSceneThroughTheFactoryAndSwallowsItsErrors() {
        val scenes = mutableListOf<String>()
        TTWebSdkBridge.setExtensionFactory { object : SccExtraSceneSetter {
            override fun setSccExtraScene(scene: String) {
                // Throwing on bad checks that the bridge catches the error, so only doc is
                // recorded and the test itself does not fail.
                if (scene == "bad") error("refused")
                scenes += scene
            }
        } }
        val bridge = TTWebExtensionBridge(WebView(RuntimeEnvironment.getApplication()))
        bridge.setSccExtraScene("doc")
        bridge.setSccExtraScene("bad")
        assertEquals(listOf("doc"), scenes)
    }
}
