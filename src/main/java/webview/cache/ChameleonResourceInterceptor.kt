/*
 * Serves WebView requests whose path starts with /cache-resource/<module> from that module's
 * ResourceHandler; the handlers come once, at construction, from a ChameleonJsProvider resolved
 * from the dependency container, and any other request yields null.
 */
package webview.cache

import android.net.Uri
import android.webkit.WebResourceResponse
import android.webkit.WebView
import chameleon.js.ChameleonJsProvider
import com.ss.android.lark.chameleon.ChameleonConfig
import com.ss.android.lark.miriza.di.core.DependencyContainer

class ChameleonResourceInterceptor(view: WebView, config: ChameleonConfig) : RequestInterceptor {
    private val handlers: Map<String, ResourceHandler>

    init {
        val provider = DependencyContainer.resolve(ChameleonJsProvider::class.java, null) as? ChameleonJsProvider
        // If no provider resolves, the map stays empty, so every request yields null.
        handlers = provider?.createJsObjects(view, config) ?: emptyMap()
    }

    override fun shouldInterceptRequest(uri: Uri?, method: String?,
            headers: MutableMap<String, String>?): WebResourceResponse? {
        // A path like /cache-resource/foo/a.js splits into "", cache-resource, foo, a.js, so index
        // 1 holds the prefix and index 2 the module name.
        val pieces = uri?.path?.split("/") ?: return null
        // url 形如 /cache-resource/module name/...
        if (pieces.getOrNull(1) != "cache-resource") {
            return null
        }
        val moduleName = pieces.getOrNull(2) ?: return null
        if (handlers.contains(moduleName)) {
            return handlers[moduleName]?.handle(uri)
        }
        return null
    }
}
