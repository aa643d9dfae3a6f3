/*
 * Creates container web views backed by plain Android WebViews and wires each page to its plugins.
 * createWebView runs every plugin factory of the config and wraps a new WebView. The wrapper
 * indexes each plugin's handlers by API name and exposes a JavaScript object named "chameleon".
 * Each page call is routed through the main thread to the matching handler, whose answer is
 * written back by evaluating the page's callback function.
 */
package app.chameleon2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import app.chameleon.webview.ChameleonWebViewApi
import com.bytedance.ee.bear.browser.BrowserWeb
import com.bytedance.ee.bear.browser.view.ScrollListener
import com.bytedance.ee.util.ui.UiHandler
import com.ss.android.lark.chameleon.ChameleonConfig
import com.ss.android.lark.chameleon.ChameleonJsbPlugin
import com.ss.android.lark.chameleon.JsbHandler
import com.ss.android.lark.chameleon.JsbResponseCallback
import com.ss.android.lark.chameleon.LKAPIError
import com.ss.android.lark.chameleonv2.container.webcontainer.util.RenderGoneHelper
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/** The web container's manager: each web view is an Android WebView with its config's plugins. */
class ChameleonWebViewProviderImpl(private val context: Context) : ChameleonWebViewProvider, ChameleonWebViewProvider.Manager {
    /**
     * Returns itself, so one instance is both provider and manager.
     */
    override fun getActiveManager(): ChameleonWebViewProvider.Manager = this

    /**
     * Never returns null, and each call runs the factories again, so plugins are not shared
     * between views.
     */
    override fun createWebView(config: ChameleonConfig, id: String): ChameleonWebViewApi =
        ContainerWebView(WebView(context), id, config.pluginFactories.map { it() })

    /**
     * A web view of the container. Its pages call a plugin's bridge API through
     * `window.chameleon.call(api, paramsJson, callbackId)`; the answer comes back through
     * `window.chameleonCallback(callbackId, {code, data | msg})`.
     */
    class ContainerWebView(
        override val webView: WebView,
        private val id: String,
        private val plugins: List<ChameleonJsbPlugin>,
    ) : ChameleonWebViewApi {
        // Copy-on-write, so a listener may remove itself while a scroll event is being delivered.
        private val scrollListeners = CopyOnWriteArrayList<ScrollListener>()
        // When two plugins declare the same apiName, the later plugin's handler wins, since
        // associateBy keeps the last.
        private val handlers: Map<String, JsbHandler<*>> =
            plugins.flatMap { it.createHandlers() }.associateBy { it.apiName }

        override val view: View get() = webView

        /** The browser the plugins are handed: this view's WebView and id. */
        val browser: BrowserWeb = object : BrowserWeb {
            override fun getWebView(): WebView = this@ContainerWebView.webView

            override fun getWebViewId(): String = id
        }

        init {
            // Scripts must be enabled for the page to reach the bridge object added next.
            webView.settings.javaScriptEnabled = true
            webView.addJavascriptInterface(Bridge(), BRIDGE_NAME)
            webView.webViewClient = object : WebViewClient() {
                // Returning true tells the WebView that the app handled the renderer's loss, so
                // the app process is not killed. The view is taken out of its parent and
                // destroyed, since it cannot be used once its renderer is gone.
                override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                    RenderGoneHelper.onRenderProcessGone(detail.didCrash(), detail.rendererPriorityAtExit())
                    (view.parent as? ViewGroup)?.removeView(view)
                    view.destroy()
                    return true
                }
            }
            webView.setOnScrollChangeListener { v, l, t, oldl, oldt ->
                scrollListeners.forEach { it.onScrollChanged(v, l, t, oldl, oldt) }
            }
            // Plugins are told last, once settings, bridge and client are in place.
            plugins.forEach { it.onWebViewCreated(browser) }
        }

        // Returns the first plugin that is an instance of clazz, cast to it, or null when none is.
        override fun <T> getService(clazz: Class<T>): T? = plugins.firstOrNull { clazz.isInstance(it) }?.let { clazz.cast(it) }

        override fun addOnScrollListener(listener: ScrollListener) {
            // A listener added twice still receives each event once.
            scrollListeners.addIfAbsent(listener)
        }

        override fun removeOnScrollListener(listener: ScrollListener) {
            scrollListeners.remove(listener)
        }


        /** Runs the page's call of [api] on the main thread; an API no plugin serves answers error -2. */
        fun dispatch(api: String, paramsJson: String?, callback: JsbResponseCallback) {
            // Example: a call of "getUser" that no plugin declared answers {"code":-2,"msg":"no
            // handler for getUser"} without running anything.
            val handler = handlers[api]
            if (handler == null) {
                callback.onError(LKAPIError(-2, "no handler for $api"))
                return
            }
            handler.handle(paramsJson, callback)
        }

        private inner class Bridge {
            @JavascriptInterface
            fun call(api: String, paramsJson: String?, callbackId: String?) {
                // JavaScript interface methods are called on a background thread, so the dispatch,
                // and the evaluateJavascript that answers it, are moved to the main thread.
                UiHandler.runOnUiThread { dispatch(api, paramsJson, PageCallback(callbackId)) }
            }
        }

        private inner class PageCallback(private val callbackId: String?) : JsbResponseCallback {
            /**
             * Example: callbackId "7" with result "ok" runs window.chameleonCallback("7",
             * {"code":0,"data":"ok"}).
             */
            override fun onSuccess(result: Any?) = answer(JSONObject().put("code", 0).put("data", JSONObject.wrap(result)))

            override fun onError(error: LKAPIError) = answer(JSONObject().put("code", error.code).put("msg", error.msg))

            private fun answer(body: JSONObject) {
                // A page call made without a callback id gets no answer, on success or on error.
                if (callbackId == null) return
                // quote turns the id into a JavaScript string literal, and the body is inserted as
                // JSON text.
                webView.evaluateJavascript("window.chameleonCallback(${JSONObject.quote(callbackId)}, $body)", null)
            }
        }
    }

    companion object {
        /**
         * Pages reach the bridge as window.chameleon under this name.
         */
        const val BRIDGE_NAME = "chameleon"
    }
}
