// Stand-in for the maker's platform compat helpers (com.bytedance.common.util): the web view's
// default user agent, as the platform gives it, and its media playback setting.
package com.bytedance.common.util

import android.content.Context
import android.webkit.WebSettings

object JellyBeanMR1V17Compat {
    @JvmStatic
    fun getWebViewDefaultUserAgent(context: Context): String? = WebSettings.getDefaultUserAgent(context)

    @JvmStatic
    fun setMediaPlaybackRequiresUserGesture(settings: WebSettings, require: Boolean) {
        settings.mediaPlaybackRequiresUserGesture = require
    }
}
