package com.ss.android.lark.officewebview.webview_api.adapter

import android.view.View
import app.webview5.WebViewHost
import com.bytedance.ee.larkwebview.service.WebServiceManager
import com.ss.android.lark.officewebview.base.WelsaNixView
import java.util.WeakHashMap

/** A [WelsaNixView] (the office documents' web view) as a [WebViewHost]. */
class WelsaNixViewAdapter(val webView: WelsaNixView) : WebViewHost {
    override fun getView(): View = webView

    override val serviceManager: WebServiceManager = WebServiceManager()

    override fun loadUrl(url: String) = webView.loadUrl(url)

    override fun destroy() = webView.destroy()
}

private val adapters = WeakHashMap<WelsaNixView, WelsaNixViewAdapter>()

/** The view's one adapter, made on first use. */
fun WelsaNixView.getAdapter(): WelsaNixViewAdapter =
    synchronized(adapters) { adapters.getOrPut(this) { WelsaNixViewAdapter(this) } }
