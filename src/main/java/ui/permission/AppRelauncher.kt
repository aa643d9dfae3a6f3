/*
 * Relaunches the app by starting a fresh launcher task and then killing the current process.
 */
package ui.permission

import android.app.Application
import android.content.Intent
import android.os.Process

/** Restarts the app (after a setting that needs a fresh process) and reports the user's choice. */
object AppRelauncher {
    fun interface ConfirmCallback {
        fun onResult(confirmed: Boolean)
    }

    /** Opens the launcher screen as a new task, then ends this process. */
    @JvmStatic
    fun restartApp(application: Application) {
        // When the package has no launch activity, nothing happens, not even the kill.
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName) ?: return
        // NEW_TASK is required to start an activity from an application context, and CLEAR_TASK
        // drops the old task's activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        application.startActivity(intent)
        // The activity start has already been handed to the system before the process ends.
        Process.killProcess(Process.myPid())
    }
}
