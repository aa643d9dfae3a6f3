package com.bytedance.ee.larkwebview.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/** The app's web sandbox processes (named "<package>:sandboxed_process..."), and ending them. */
object ProcessUtils {
    @JvmStatic
    fun killSandboxProcesses(context: Context) {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        manager.runningAppProcesses.orEmpty()
            .filter { it.processName.startsWith(context.packageName + ":sandboxed_process") }
            .forEach { Process.killProcess(it.pid) }
    }
}
