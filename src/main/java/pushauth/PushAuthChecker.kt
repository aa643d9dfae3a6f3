/*
 * Reports whether notifications are enabled for the app, asking the platform's notification
 * manager on every call.
 */
package pushauth

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets the app show notifications, which offline pushes need. */
object PushAuthChecker {
    @JvmStatic
    fun isAuthorized(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
