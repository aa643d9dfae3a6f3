/*
 * One hang-recovery step for a LarkWebView; returns whether it succeeded.
 */
package webview.hang

import com.bytedance.ee.larkwebview.base.LarkWebView

interface HangRecovery {
    fun recover(webView: LarkWebView): Boolean
}
