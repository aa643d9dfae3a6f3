/*
 * Keeps weak references to activities as they are created and drops them when they are destroyed,
 * so the list never keeps an activity alive. Readers get a fresh list holding only the activities
 * not yet collected. "Top" means last created, not last resumed or started, because the start,
 * resume, pause and stop callbacks are ignored.
 */
package com.ss.android.lark.appcontext.applifecycle2.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/** Records the live activities in the order they were created; the last one is on top. */
class ActivityRecorder2 : Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write, so getActivities can walk the list while the callbacks add to it or remove
     * from it.
     */
    private val activities = CopyOnWriteArrayList<WeakReference<Activity>>()

    /** The live activities, oldest first. */
    fun getActivities(): List<Activity> = activities.mapNotNull { it.get() }

    /** The most recently created activity that is still alive. */
    fun getTopActivity(): Activity? = getActivities().lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Also purges entries whose activity was already collected, so cleared references do not
        // pile up.
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
