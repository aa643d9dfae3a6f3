package app.webview.callback

import com.bytedance.ee.larkwebview.base.LarkWebView
import com.norriren.framework.apiplugin.ApiPluginBase
import webcontext.ExtensionContext
import webview2.WebViewPlugin

/**
 * A web container plugin that exposes open APIs to the page: the API plugins it brings, the API
 * names the page may call, and the container and view it is attached to.
 */
interface WebViewPluginHost : WebViewPlugin {
    fun getApiPlugins(): ArrayList<ApiPluginBase>

    fun getPluginNames(): ArrayList<String>

    fun onViewAttached(ec: ExtensionContext, view: LarkWebView)
}
