package app.activity.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the activities of the application: which one is in front (resumed). Registered once; a
 * second register changes nothing.
 */
object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    private var registered = false
    private var resumed: WeakReference<Activity>? = null

    /** The activity in front, while one is resumed. */
    val currentActivity: Activity?
        get() = resumed?.get()

    @JvmStatic
    @Synchronized
    fun register(application: Application) {
        if (registered) return
        registered = true
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumed?.get() === activity) {
            resumed = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
