/*
 * Checks ScrollStatusHandler, which takes a ScrollEnable payload from the bridge and switches
 * scrolling on the web view through the callback it was built with. The steps run in order,
 * because each assertion depends on the state left by the step before it.
 */
package richtext.bridge

import bridge.BridgeCallback
import com.ss.android.lark.inline.ai.ui.richtext.NSCLarkWebView
import com.ss.android.lark.inline.ai.ui.richtext.selection.ScrollEnable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScrollStatusHandlerTest {
    @Test
    fun onlyZeroStopsTheWebViewScrollingAndNoPayloadChangesNothing() {
        val webView = NSCLarkWebView(RuntimeEnvironment.getApplication())
        // Built from the view's own enableCallback, so handling a payload changes that same view's
        // scrollEnabled.
        val handler = ScrollStatusHandler(webView.enableCallback)
        val callback = BridgeCallback { }

        // Zero turns scrolling off.
        handler.handle(ScrollEnable(0), callback, "scrollStatus", webView)
        assertFalse(webView.scrollEnabled)
        // A null payload leaves scrolling off, as it was before.
        handler.handle(null, callback, "scrollStatus", webView)
        assertFalse(webView.scrollEnabled)
        // Any non-zero value, 5 here, turns scrolling back on.
        handler.handle(ScrollEnable(5), callback, "scrollStatus", webView)
        assertTrue(webView.scrollEnabled)
    }
}
