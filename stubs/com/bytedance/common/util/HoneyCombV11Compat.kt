// Stand-in for the maker's platform compat helpers (com.bytedance.common.util): web settings first
// offered in API 11.
package com.bytedance.common.util

import android.webkit.WebSettings

object HoneyCombV11Compat {
    @JvmStatic
    fun setDisplayZoomControl(settings: WebSettings, show: Boolean) {
        settings.displayZoomControls = show
    }
}
