/*
 * Registers once with the Application as lifecycle callbacks and weakly keeps the latest resumed
 * activity, dropping it when that activity pauses. The other callbacks do nothing.
 */
package app.activity.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Follows the activities of the running program, so tracking knows the page in front. */
object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Guards register so a second call does not add the callbacks twice, which would double every
     * event.
     */
    private var registered = false
    /**
     * Held weakly so that a finished activity can still be collected.
     */
    private var resumed: WeakReference<Activity>? = null

    @JvmStatic
    fun register(application: Application) {
        if (registered) return
        registered = true
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The activity in front, or null when none is resumed. */
    fun currentActivity(): Activity? = resumed?.get()

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared only when the pausing activity is the one recorded, so a late pause of another
        // activity leaves the newer one in place. Between a pause and the next resume,
        // currentActivity gives null.
        if (resumed?.get() === activity) resumed = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
