package com.ss.android.lark.passport.infra.base.architecture

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Follows the program's activities; [currentActivity] is the one the user sees last. */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {
    private val stack = ArrayList<WeakReference<Activity>>()

    val currentActivity: Activity?
        get() = synchronized(stack) { stack.lastOrNull { it.get()?.isFinishing == false }?.get() }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(stack) { stack.add(WeakReference(activity)) }
    }

    override fun onActivityResumed(activity: Activity) {
        synchronized(stack) {
            stack.removeAll { it.get() == null || it.get() === activity }
            stack.add(WeakReference(activity))
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(stack) { stack.removeAll { it.get() == null || it.get() === activity } }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = instance
    }
}
