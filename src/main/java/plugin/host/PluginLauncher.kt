/*
 * Connects a list of plugin lifecycles to an activity and a bridged web view. showPlugin gets a
 * host-activity provider from createSession, makes a factory for WebPluginHost over the web view
 * and its bridge, and makes a new FrameLayout container, then passes these and the activity to a
 * TorriDorBinder builder. The provider's fragment, container view and session accessor are looked
 * up through PluginUtils on each call.
 */
package plugin.host

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.android.calendar.middleground_calendar.R
import com.bytedance.ee.bear.browser.BriraRaStateProvider
import com.bytedance.ee.bear.browser.WebPluginHost
import com.bytedance.ee.bear.browser.plugin.PluginContainerBase
import com.bytedance.ee.bear.browser.plugin.PluginGroup
import com.bytedance.ee.bear.browser.plugin.PluginHost
import com.bytedance.ee.bear.browser.plugin.PluginLifecycle
import com.bytedance.ee.bear.browser.plugin.PluginProvider2
import com.bytedance.ee.bear.browser.plugin.PluginUtils
import valtano.TorriDorBinder
import session3.SessionAccessor
import ui.actionmode.JsWebView

object PluginLauncher {

    fun showPlugin(
        activity: FragmentActivity,
        webView: JsWebView,
        plugins: List<PluginLifecycle<*>>
    ) {
        // The activity serves as both the lifecycle owner and the host activity.
        val provider = createSession(activity, activity, plugins)
        // Nothing is built until the factory is called, and each call wraps the web view in a new
        // WebPluginHost.
        val pluginHost = PluginHost.PluginHostFactory {
            WebPluginHost(BriraRaStateProvider(webView, webView.bridge))
        }
        val container = FrameLayout(activity)
        // The container gets its id before PluginContainerBase receives it along with the
        // activity's support fragment manager.
        container.id = R.id.pluginUIContainer

        TorriDorBinder.Builder()
            .setOwner(activity)
            .setPluginType(provider)
            .setPluginKey(pluginHost)
            .setBridge(
                PluginContainerBase(
                    activity,
                    container,
                    activity.supportFragmentManager
                )
            )
            .build()
    }

    fun createSession(
        owner: LifecycleOwner,
        hostActivity: FragmentActivity,
        plugins: List<PluginLifecycle<*>>
    ): PluginHost.HostActivityProvider {
        return object : PluginHost.HostActivityProvider {
            /**
             * This getter runs again on every access, so no result is cached.
             */
            override val fragment: Fragment
                get() = PluginUtils.getFragment(this)

            override val activity: FragmentActivity?
                get() = hostActivity

            override val lifecycleOwner: LifecycleOwner
                get() = owner

            override fun containerView(id: Int): ViewGroup? {
                return PluginUtils.getContainerView(this, id)
            }

            override val sessionAccessor: SessionAccessor
                get() = PluginUtils.createSessionProvider(this)

            override fun pluginProvider(): PluginProvider2 {
                // The host argument is unused, and each call builds new entries from the captured
                // list, keeping its order.
                return PluginProvider2 { host ->
                    PluginGroup.groupOf(
                        plugins.map {
                            PluginGroup.entryOf(it)
                        }
                    )
                }
            }
        }
    }
}
