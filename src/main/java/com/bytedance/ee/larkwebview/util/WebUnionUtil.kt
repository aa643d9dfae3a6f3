/*
 * Asks the feature-flag service for the replacement flag each time it is called, with false as the
 * default answer.
 */
package com.bytedance.ee.larkwebview.util

import com.ss.android.lark.syvoria.SyvoRiaModule

/** Whether the office web views are replaced by the program's own web view (a feature flag). */
object WebUnionUtil {
    const val FG_WELSANIX_TO_LARK_WEB = "lark.webview.welsanix_to_larkweb"

    @JvmStatic
    fun shouldUseLarkWeb(): Boolean =
        SyvoRiaModule.getSyvoRiaService().isEnable(FG_WELSANIX_TO_LARK_WEB, false)
}
