// Stand-in for the maker's platform compat helpers (com.bytedance.common.util): the web view's
// default user agent, as the platform gives it.
package com.bytedance.common.util

import android.content.Context
import android.webkit.WebSettings

object JellyBeanMR1V17Compat {
    @JvmStatic
    fun getWebViewDefaultUserAgent(context: Context): String? = WebSettings.getDefaultUserAgent(context)
}
