// Stand-in for the maker's platform compat helpers (com.bytedance.common.util): web view settings
// first offered in API 21.
package com.bytedance.common.util

import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

object LollipopV21Compat {
    @JvmStatic
    fun setAcceptThirdPartyCookies(webView: WebView, accept: Boolean) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept)
    }

    @JvmStatic
    fun setMixedContentMode(settings: WebSettings, mode: Int) {
        settings.mixedContentMode = mode
    }
}
