/*
 * Checks whether the app may post notifications and clears them. The System implementation is
 * backed by the platform's notification manager.
 */
package com.ss.android.vc.dependency

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The app's notifications as the meeting's ringing sees them. */
interface NotificationDependency {
    fun isNotificationEnabled(context: Context): Boolean

    /** Removes the app's shown notifications (the incoming call's among them). */
    fun clearNotification()

    /** The system's notifications of this app. */
    object System : NotificationDependency {
        override fun isNotificationEnabled(context: Context): Boolean =
            NotificationManagerCompat.from(context).areNotificationsEnabled()

        // cancelAll takes down every notification this app has posted. The as? cast skips the call
        // if the service is not a NotificationManager.
        override fun clearNotification() {
            (AppContextProvider.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
        }
    }
}
