/*
 * Checks that PluginLauncher ties plugins to an activity's lifecycle. showPlugin attaches each
 * plugin to a host built over the given WebView and activity, and destroying the activity detaches
 * them. The recording plugin logs attach and detach calls and keeps the host it was given, so the
 * test can inspect it.
 */
package plugin.host

import androidx.fragment.app.FragmentActivity
import com.bytedance.ee.bear.browser.BriraRaStateProvider
import com.bytedance.ee.bear.browser.WebPluginHost
import com.bytedance.ee.bear.browser.plugin.PluginLifecycle
import com.bytedance.ee.bear.jsbridge.BridgeWebViewV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginLauncherTest {
    private class TitlePlugin : PluginLifecycle<WebPluginHost> {
        val events = ArrayList<String>()
        var host: WebPluginHost? = null

        override fun onAttachToHost(host: WebPluginHost) {
            this.host = host
            events.add("attach")
        }

        override fun onDetachFromHost() {
            events.add("detach")
        }
    }

    // Job: the plugins shown on a page's WebView are attached to a web host over that WebView
    // while the activity lives, and detached when it is destroyed.
    @Test
    fun pluginsLiveWithTheActivity() {
        // setup drives the activity through create, start and resume, so the plugin attaches to a
        // live activity.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val webView = BridgeWebViewV2(activity)
        val plugin = TitlePlugin()

        PluginLauncher.showPlugin(activity, webView, listOf(plugin))

        assertEquals(listOf("attach"), plugin.events)
        // The host's web side is cast to BriraRaStateProvider to reach the WebView it wraps.
        assertSame(webView, (plugin.host!!.web as BriraRaStateProvider).webView)
        assertSame(activity, plugin.host!!.activity)
        // The detach is expected only once the controller has reached destroy.
        controller.pause().stop().destroy()
        assertEquals(listOf("attach", "detach"), plugin.events)
    }
}
