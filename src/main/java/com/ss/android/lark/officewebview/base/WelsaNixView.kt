/*
 * A WebView subclass that records its own destruction, so callers can tell a destroyed view from
 * one that is still loading.
 */
package com.ss.android.lark.officewebview.base

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The office documents' web view: a WebView that knows the business it renders (renreVo),
 * whether its page has finished loading and whether it has been destroyed.
 */
open class WelsaNixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    /** The business (document kind) this view renders, for the logs. */
    var renreVo: String? = null

    var webViewIsDestroy: Boolean = false
        private set

    /** The page has loaded whole. */
    fun isReady(): Boolean = !webViewIsDestroy && progress >= 100

    override fun destroy() {
        // Set before super.destroy(), so isReady is false from the moment destroy starts.
        webViewIsDestroy = true
        super.destroy()
    }
}
