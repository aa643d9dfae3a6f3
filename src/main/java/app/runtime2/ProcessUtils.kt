package app.runtime2

import android.app.ActivityManager
import android.content.Context

/** The processes of this app that the system lists. */
object ProcessUtils {
    /** The names of this app's sandboxed (isolated renderer) processes now running. */
    @JvmStatic
    fun getSandboxProcessNames(context: Context): List<String> {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return emptyList()
        return am.runningAppProcesses.orEmpty().map { it.processName }.filter { it.contains("sandboxed_process") }
    }
}
