/*
 * A single NotificationWatcher is created with the locator object and handed out through it. The
 * watcher opens the system's notification settings for this program. For a push check, it asks
 * NotificationManagerCompat whether notifications are enabled and sends the user to those settings
 * when they are not.
 */
package app.notification7

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.ss.android.lark.R

/** Finds the notification module's services. */
object NotificationServiceLocator {
    @JvmStatic
    val notificationWatcher: NotificationWatcher = NotificationWatcher()
}

/** Watches over the program's notifications: their system settings and whether they can arrive. */
class NotificationWatcher {
    /** Opens the system's notification settings of this program; [newTask] starts them in a task of their own. */
    fun showNotificationSetting(context: Context, newTask: Boolean) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // Starting an activity from a non-activity context requires the new-task flag, so the flag
        // is added then even when newTask is false.
        if (newTask || context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Checks whether notifications can reach the user: when the system has them off, opens their
     * settings; else says that they are on.
     */
    fun startPushDiagnose(context: Context) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            showNotificationSetting(context, false)
        } else {
            Toast.makeText(context, R.string.push_diagnose_ok, Toast.LENGTH_SHORT).show()
        }
    }
}
