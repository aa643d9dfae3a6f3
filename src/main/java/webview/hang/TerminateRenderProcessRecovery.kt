/*
 * A hang-recovery step that ends the web view's render process and reports whether that worked;
 * every failure path returns false instead of throwing.
 */
package webview.hang

import android.os.Build
import app.report7.ModuleLogger
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.bytedance.ee.larkwebview.quality.hang.HangRecoveryStrategy
import com.ss.android.lark.log.Log
import webkit.WebViewCompat

class TerminateRenderProcessRecovery : HangRecovery {
  override fun recover(webView: LarkWebView): Boolean {
    // Below API level 29 the step is skipped, recorded and logged, and reports false.
    if (Build.VERSION.SDK_INT < 29) {
      ModuleLogger.record("modules/platform/lark-webview/lark-webview-base/", "TerminateRenderProcessRecovery", "26")
      Log.i("TerminateRprRecovery", "recover: api < 29, skip terminate")
      return false
    }
    var success = false
    try {
      // A missing render process yields false through the Elvis fallback, and any throwable is
      // logged while success stays false.
      success = WebViewCompat.getWebViewRenderProcess(webView)?.terminate() ?: false
    } catch (throwable: Throwable) {
      ModuleLogger.record("modules/platform/lark-webview/lark-webview-base/", "TerminateRenderProcessRecovery", "34")
      Log.e("TerminateRprRecovery", "terminate render process error", throwable)
    }
    return success
  }

  private val strategy = HangRecoveryStrategy.TERMINATE_RENDER_PROCESS

  companion object
}
