/*
 * Cancels notifications through NotificationManager. The canceller keeps the application context
 * where there is one, and a missing service makes cancel do nothing.
 */
package notification

import android.app.NotificationManager
import android.content.Context

/** Removes shown system notifications of this app by their id. */
object NotificationCancelHelper {
    @JvmStatic
    fun getCanceller(context: Context): Canceller = Canceller(context.applicationContext ?: context)

    class Canceller(private val context: Context) {
        fun cancel(id: Int) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(id)
        }
    }
}
