/*
 * Plugin contract: report availability for a context, start with the application and a lifecycle
 * event, then stop.
 */
package plugin2

import android.app.Application
import android.content.Context
import pluginevent.LifecycleEvent

interface Plugin2 {
    fun isAvailable(context: Context): Boolean

    fun start(application: Application, event: LifecycleEvent)

    fun stop()
}
