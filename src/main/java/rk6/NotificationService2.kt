package rk6

import android.content.Context
import android.content.Intent

/** Shows the notifications of offline pushes. */
interface NotificationService2 {
    /** Shows the push [content] that was not passed through to a business as a notification opening [intent]. */
    fun handleNotPassThroughOfflinePush(context: Context, intent: Intent, content: String)
}
