/*
 * Wraps a WelsaNixView as a WebViewHost, with one adapter per view kept in a weak map.
 */
package com.ss.android.lark.officewebview.webview_api.adapter

import android.view.View
import app.webview5.WebViewHost
import com.bytedance.ee.larkwebview.service.WebServiceManager
import com.ss.android.lark.officewebview.base.WelsaNixView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** A [WelsaNixView] (the office documents' web view) as a [WebViewHost]. */
class WelsaNixViewAdapter(val webView: WelsaNixView) : WebViewHost {
    override fun getView(): View = webView

    override val serviceManager: WebServiceManager = WebServiceManager()

    override fun loadUrl(url: String) = webView.loadUrl(url)

    override fun destroy() = webView.destroy()
}

/**
 * Values are WeakReferences because the adapter holds its view strongly, and a strong value would
 * keep the weak key alive.
 */
private val adapters = WeakHashMap<WelsaNixView, WeakReference<WelsaNixViewAdapter>>()

/** The view's one adapter, made on first use and kept while it is in use. */
fun WelsaNixView.getAdapter(): WelsaNixViewAdapter =
    synchronized(adapters) {
        // An adapter that has been collected is replaced by a new one with a fresh service
        // manager.
        adapters[this]?.get() ?: WelsaNixViewAdapter(this).also { adapters[this] = WeakReference(it) }
    }
