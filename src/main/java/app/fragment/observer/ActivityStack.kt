package app.fragment.observer

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The activities that are alive, in the order they were created (registered by the start), so
 * that code without an activity at hand finds the top one; and whether any activity is started,
 * which is when the program is in the foreground.
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {

    private val activities = ArrayList<WeakReference<Activity>>()
    private var startedCount = 0

    @JvmStatic
    fun getTopActivity(): Activity? = synchronized(activities) {
        activities.asReversed().firstNotNullOfOrNull { it.get()?.takeUnless { a -> a.isFinishing } }
    }

    @JvmStatic
    fun topActivity(): Activity? = getTopActivity()

    /** The activities alive now, oldest first. */
    @JvmStatic
    fun getActivities(): Set<Activity> = synchronized(activities) {
        activities.mapNotNullTo(LinkedHashSet()) { it.get() }
    }

    @JvmStatic
    fun isAppForeground(): Boolean = startedCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(activities) { activities.add(WeakReference(activity)) }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(activities) { activities.removeAll { it.get() == null || it.get() === activity } }
    }
}
