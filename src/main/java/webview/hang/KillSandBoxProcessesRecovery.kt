/*
 * A hang-recovery step that kills the app's sandbox processes only when WelleNexUtil.trimMemory2()
 * returns true, then records and logs the kill and returns true; otherwise it does nothing and
 * returns false.
 */
package webview.hang

import app.report7.ModuleLogger
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.bytedance.ee.larkwebview.quality.hang.HangRecoveryStrategy
import com.bytedance.ee.larkwebview.util.ProcessUtils
import com.ss.android.lark.log.Log
import com.ss.android.lark.miriza.utils.di.WelleNexUtil
import com.ss.android.lark.utils.LarkContext

/**
 * 清理sandbox进程的处理策略
 */
class KillSandBoxProcessesRecovery : HangRecovery {
  override fun recover(webView: LarkWebView): Boolean {
    // The webView argument is unused; the kill acts on the whole application.
    if (WelleNexUtil.trimMemory2()) {
      ProcessUtils.killSandboxProcesses(LarkContext.getApplication())
      ModuleLogger.record("modules/platform/lark-webview/lark-webview-base/", "KillSandBoxProcessesRecovery", "21")
      Log.i("KillSandBoxProcessesRecovery", "killSandBoxProcesses")
      return true
    }
    return false
  }

  private val strategy = HangRecoveryStrategy.KILL_SANDBOX_PROCESS

  companion object
}
