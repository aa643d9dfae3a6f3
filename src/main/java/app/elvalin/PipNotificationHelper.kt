package app.elvalin

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.fragment.presenter.MeetingSession
import com.ss.android.lark.LarkApplication
import com.ss.android.lark.R

/**
 * The busy-line ring as a notification, for when the meeting screen is not in front (background or
 * picture in picture): it names who calls, under the id its view control gave it.
 */
object PipNotificationHelper {
    const val CHANNEL_ID = "vc_elvalin"

    @JvmStatic
    fun showNotification(session: MeetingSession, id: Int) {
        val context: Context = LarkApplication.instance
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.vc_elvalin_channel), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val caller = session.getCallerInfo().caller?.displayName ?: ""
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.sym_call_incoming)
            .setContentTitle(context.getString(R.string.vc_elvalin_calling, caller))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }

    @JvmStatic
    fun cancelNotification(id: Int) {
        val manager = LarkApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(id)
    }
}
