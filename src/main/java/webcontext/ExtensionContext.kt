/*
 * Bundles an app context with a web container, exposing the URL the container's fragment was
 * opened with and a plugin lookup through the container's meta config.
 */
package webcontext

import app.webview14.WebContainer
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.ss.android.lark.log.Log
import webview2.WebViewPlugin
import android.os.Bundle

class ExtensionContext(var appContext: IAppContext, val host: WebContainer){
    companion object{
        const val TAG = "ExtensionContext"
    }

    val firstLoadUrl: String
        get(){
            // A missing fragment or arguments falls back to an empty Bundle, so the URL becomes ""
            // and is only logged, not rejected.
            val arguments = host.fragment?.arguments ?: Bundle()
            val url =  arguments.getString("url", "")
            if (url.isNullOrBlank()){
                Log.e(TAG, "firstLoadUrl isNullOrBlank")
            }
            return url!!
        }

    fun <T : WebViewPlugin> getPlugin(pluginClass: Class<T>): T? {
        // Yields null when the container has no meta config.
        return host.metaConfig?.getPlugin(pluginClass)
    }

}
