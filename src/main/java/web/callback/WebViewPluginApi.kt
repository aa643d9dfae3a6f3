/*
 * Declares the plugin surface bound to a WebView. It registers, looks up, disables and removes
 * named API components, registers view descriptors, dispatches events or script calls by name, and
 * reports plugin versions and release state.
 */
package web.callback

import android.view.ViewGroup
import app.plugin.PrefixedLogger
import app.plugin.ViewPluginInfo
import app.webview.WebViewComponent
import app.webview.WebViewCustomView
import app.webview.WebViewHandlerRegistry
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.ss.android.lark.miriza.di.core.deps.webview.PlatformPluginVersion
import org.json.JSONException
import overlay.OverlayViewParams

interface WebViewPluginApi : WebListener {
    fun addApi(registry: WebViewHandlerRegistry)
    fun addApiGroup(registry: WebViewHandlerRegistry)
    fun removeApi(name: String)
    fun getApi(name: String): WebViewComponent?
    @Throws(JSONException::class)
    fun dispatchEvent(name: String, params: OverlayViewParams)
    fun callJs(name: String, params: OverlayViewParams)
    fun getPluginInfo(name: String): ViewPluginInfo?
    fun getDescriptor(name: String): WebViewCustomView?
    fun registerDescriptor(type: WebViewCustomView)
    fun disableApi(name: String)
    fun isReleased(): Boolean
    fun attachTo(parent: ViewGroup)
    fun bindWebView(webView: LarkWebView)
    fun getPluginVersions(): Map<PlatformPluginVersion, Boolean>
    fun getLogger(): PrefixedLogger
}
