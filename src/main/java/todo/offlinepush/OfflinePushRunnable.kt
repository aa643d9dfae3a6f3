/*
 * Runnable that passes the stored context, intent and push content to NotificationService2 when
 * run.
 */
package todo.offlinepush

import android.content.Context
import android.content.Intent
import com.ss.android.lark.utils.ApiUtils
import rk6.NotificationService2

class OfflinePushRunnable(
    private val context: Context,
    private val intent: Intent?,
    private val content: String
) : Runnable {

    override fun run() {
        val notificationService2 = ApiUtils.getApi(
            NotificationService2::class.java
        )
        // The intent must be non-null by now, or this throws.
        notificationService2.handleNotPassThroughOfflinePush(context, intent!!, content)
    }
}
