package rk6

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import org.json.JSONObject

/**
 * Posts an offline push as a system notification: title and text from the push content
 * ({"title": ..., "text": ...}), opening the given intent when tapped; one notification per push id.
 */
class OfflinePushNotificationService : NotificationService2 {
    override fun handleNotPassThroughOfflinePush(context: Context, intent: Intent, content: String) {
        val json = runCatching { JSONObject(content) }.getOrElse { JSONObject() }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val id = json.optString("id", content).hashCode()
        val pending = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.Notification.Builder(context, CHANNEL)
        } else {
            @Suppress("DEPRECATION")
            android.app.Notification.Builder(context)
        }
        val notification = builder.setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(json.optString("title"))
            .setContentText(json.optString("text"))
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }

    private companion object {
        const val CHANNEL = "offline_push"
    }
}
