/*
 * Tests that TorriDorBinder.Builder ties a web plugin host into PluginRuntime so the plugin
 * session's lifecycle state follows its owner activity. The builder is given the owner, a
 * PluginHost.HostActivityProvider, a factory for the WebPluginHost and a bridge plugin; after
 * build(), the runtime reports the provider's state as the activity moves through pause, stop and
 * destroy. A builder without an owner is refused.
 */
package valtano

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ee.bear.browser.WebPluginHost
import com.bytedance.ee.bear.browser.plugin.PluginHost
import com.bytedance.ee.bear.browser.plugin.PluginRuntime
import com.bytedance.ee.bear.jsbridge.BridgeWebViewV2
import com.ss.android.lark.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TorriDorBinderTest {
    @Test
    fun thePluginSessionFollowsItsActivitysLifecycle() {
        // setup() drives the activity to RESUMED, which is the first state the runtime is expected
        // to report.
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = controller.get()
        // Only activity and lifecycleOwner answer; the fragment getter throws, so any read of it
        // would surface as an error in this test.
        val provider = object : PluginHost.HostActivityProvider {
            override val fragment: Fragment get() = throw IllegalStateException("no fragment")
            override val activity: FragmentActivity get() = activity
            override val lifecycleOwner: LifecycleOwner get() = activity
            override fun containerView(id: Int): ViewGroup? = null
        }
        val webView = BridgeWebViewV2(activity)
        // Captured inside the factory so the test can check which WebView and activity the built
        // host received.
        var host: WebPluginHost? = null
        TorriDorBinder.Builder()
            .setOwner(activity)
            .setPluginType(provider)
            .setPluginKey { WebPluginHost(DocBridgeWebView(webView)).also { host = it } }
            .setBridge(TitleBarPlugin2(activity, FrameLayout(activity), null))
            .build()
        // The runtime is a shared instance, queried with the same provider object that was handed
        // to the builder.
        val runtime = PluginRuntime.getInstance()

        assertEquals(Lifecycle.State.RESUMED, runtime.getState(provider))
        assertSame(webView, host!!.web.webView)
        assertSame(activity, host!!.activity)
        // Each activity step moves one lifecycle state down: pause gives STARTED, stop gives
        // CREATED, destroy gives DESTROYED.
        controller.pause()
        assertEquals(Lifecycle.State.STARTED, runtime.getState(provider))
        controller.stop()
        assertEquals(Lifecycle.State.CREATED, runtime.getState(provider))
        controller.destroy()
        assertEquals(Lifecycle.State.DESTROYED, runtime.getState(provider))
    }

    @Test
    fun anOwnerThatIsNoActivityOrFragmentIsRefused() {
        // A builder with nothing set has neither an activity nor a fragment owner, so build()
        // throws IllegalArgumentException.
        val refused = runCatching { TorriDorBinder.Builder().build() }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)
    }
}
