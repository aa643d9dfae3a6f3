package web.container

import org.robolectric.RuntimeEnvironment
import app.bridge20.BridgeApiNames
import app.bridge20.WebAppConfigHolder
import app.callbacks2.WebContainer
import app.openapi.provider.ProviderFactory
import app.webapp.context.WebAppContext
import app.webview.callback.WebViewPluginHost
import apicheck.CheckProvider
import apicheck.CheckResult
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.norriren.framework.apiplugin.ApiPluginBase
import com.norriren.framework.lark.open.infra.base.PluginSystem
import com.ss.android.lark.openapi.move.AbstractInjectWebViewDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webcontext.ExtensionContext
import webview2.ExtendedWebViewCallback
import webview2.WebViewCallback
import webview2.WebViewPlugin

@RunWith(RobolectricTestRunner::class)
class WebAppOpenApiManagerTest {
    private class Plugin : ApiPluginBase()

    private class Host(private val names: List<String>) : WebViewPluginHost {
        override fun getApiPlugins() = ArrayList<ApiPluginBase>()
        override fun getPluginNames() = ArrayList(names)
        override fun onViewAttached(ec: ExtensionContext, view: LarkWebView) {}
    }

    private class Presenter(private val host: Host, private val plugins: HashMap<String, ApiPluginBase>) : ExtendedWebViewCallback {
        override fun addCallback(callback: WebViewCallback) {}
        override fun removeCallback(callback: WebViewCallback) {}
        override fun <T : WebViewPlugin> getPlugin(clazz: Class<T>): T = clazz.cast(host)
        override fun onPluginsRegistered(callback: (HashMap<String, ApiPluginBase>) -> Unit) = callback(plugins)
    }

    /** A container's delegate: answers with [answer] (or throws when it is null and [fail] is set). */
    private class Delegate(
        private val presenter: Presenter?, var answer: CheckResult?, var fail: Boolean = false
    ) : AbstractInjectWebViewDelegate(), WebContainer {
        val asked = mutableListOf<String>()
        override fun getWebView(): LarkWebView? = null
        override fun getAppId() = "cli_app"
        override fun getPresenter(): ExtendedWebViewCallback? = presenter
        override fun createResourceRequest(apiName: String, appId: String?, secureMode: Int): CheckResult? {
            asked += "$apiName/$appId/$secureMode"
            if (fail) throw NullPointerException()
            return answer
        }
    }

    private val context = WebAppContext(RuntimeEnvironment.getApplication(), "cli_app")
    private val plugin = Plugin()
    private val pluginSystem = PluginSystem()

    private fun manager(delegate: Delegate, checkAuthorization: Boolean = true) = WebAppOpenApiManager(
        context, CheckProvider { _, _ -> ProviderFactory.createDefaultSession() }, WebAppConfigHolder(),
        delegate, checkAuthorization, false, pluginSystem
    )

    private fun handler(m: WebAppOpenApiManager) =
        WebAppOpenApiManager::class.java.getDeclaredField("apiHandler").apply { isAccessible = true }.get(m) as MoveViewModel

    @After
    fun tearDown() = BridgeApiNames.apiNames.clear()

    @Test
    fun initRegistersThePresentersPluginsAndApprovesTheHostsApis() {
        val delegate = Delegate(Presenter(Host(listOf("chooseImage")), hashMapOf("scanCode" to plugin)), null)
        val m = manager(delegate)
        m.init(true, "cli_other")
        val h = handler(m)
        assertTrue(h.isRegistered("scanCode"))
        assertEquals(listOf(plugin), context.getDefaultPluginContainer().pluginRegistry.getPlugins())
        assertTrue(h.authorize("chooseImage").isApproved)
        assertTrue(delegate.asked.isEmpty())
        // Other APIs go to the delegate with the app id and mode that init set.
        assertEquals(100004, h.authorize("getLocation").code)
        assertEquals(listOf("getLocation/cli_other/1"), delegate.asked)
        m.unregisterApi("scanCode")
        assertFalse(h.isRegistered("scanCode"))
    }

    @Test
    fun whitelistSkipsTheCheckOnlyWithAuthorizationOn() {
        BridgeApiNames.apiNames += "config"
        val delegate = Delegate(null, CheckResult(0, null))
        assertTrue(handler(manager(delegate)).authorize("config").isApproved)
        assertTrue(delegate.asked.isEmpty())
        handler(manager(delegate, checkAuthorization = false)).authorize("config")
        assertEquals(listOf("config/cli_app/0"), delegate.asked)
        assertFalse(handler(manager(delegate)).needsPermissionCheck(""))
    }

    @Test
    fun delegateFailureAndRefusalBecomeErrors() {
        val delegate = Delegate(null, ProviderFactory.createIdSession(7, "no"), fail = true)
        val h = handler(manager(delegate))
        assertEquals(100001, h.authorize("getLocation").code)
        delegate.fail = false
        assertEquals(7, h.authorize("getLocation").code)
    }

    @Test
    fun activityResultsGoToThePluginSystem() {
        val m = manager(Delegate(null, null))
        assertFalse(m.handleActivityResult(1, 0, null))
        pluginSystem.addActivityResultListener { code, _, _ -> code == 1 }
        assertTrue(m.handleActivityResult(1, 0, null))
    }
}
