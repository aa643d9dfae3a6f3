/*
 * Wraps a LarkWebView in the WebViewHost interface by passing the view, its services, loading and
 * destroy straight to it, and keeps at most one live adapter per view in a weak cache so that
 * repeated calls share one wrapper.
 */
package com.bytedance.ee.larkwebview.webview_api.adapter

import android.view.View
import app.webview5.WebViewHost
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.bytedance.ee.larkwebview.service.WebServiceManager
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** A [LarkWebView] as a [WebViewHost]. */
class LarkWebViewAdapter(val webView: LarkWebView) : WebViewHost {
    override fun getView(): View = webView

    override val serviceManager: WebServiceManager get() = webView.serviceManager

    override fun loadUrl(url: String) = webView.loadUrl(url)

    override fun destroy() = webView.destroy()
}

/**
 * Weak keys let a dropped view leave the map; the value is weak too, because the adapter holds its
 * view strongly and would otherwise keep its own key alive.
 */
private val adapters = WeakHashMap<LarkWebView, WeakReference<LarkWebViewAdapter>>()

/** The view's one adapter, made on first use. */
fun LarkWebView.getOrCreateAdapter(): LarkWebViewAdapter =
    synchronized(adapters) {
        // A cleared reference gives null, so a new adapter is made and stored again.
        adapters[this]?.get() ?: LarkWebViewAdapter(this).also { adapters[this] = WeakReference(it) }
    }
