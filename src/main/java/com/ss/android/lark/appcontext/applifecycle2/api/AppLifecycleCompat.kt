/*
 * Turns activity start and stop callbacks into foreground changes. Each such callback re-reads
 * ActivityStack and compares the result with the last value seen. Only when the two differ does it
 * store the new value and tell every listener the old and new state. isAppForeground answers
 * straight from ActivityStack, not from the stored flag.
 */
package com.ss.android.lark.appcontext.applifecycle2.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.fragment.observer.ActivityStack
import com.ss.android.lark.appcontext.applifecycle.ProcessStateListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Whether the app is in the foreground, and listeners told of each change. The start registers it
 * for activity callbacks after [ActivityStack], whose count of started activities decides.
 */
object AppLifecycleCompat : Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write, so a listener can register another during a notification without breaking the
     * loop. addIfAbsent keeps a single entry per listener.
     */
    private val listeners = CopyOnWriteArrayList<ProcessStateListener>()

    @Volatile
    private var foreground = false

    @JvmStatic
    fun isAppForeground(): Boolean = ActivityStack.isAppForeground()

    @JvmStatic
    fun addStateListener(listener: ProcessStateListener) {
        listeners.addIfAbsent(listener)
    }

    private fun update() {
        val now = ActivityStack.isAppForeground()
        // Repeated starts with no change report nothing, for example a second activity starting
        // while one is already in front.
        if (now == foreground) return
        val old = foreground
        foreground = now
        listeners.forEach {
            it.onProcessStateChanged(
                ProcessStateListener.ProcessState(old),
                ProcessStateListener.ProcessState(now),
            )
        }
    }

    override fun onActivityStarted(activity: Activity) = update()

    override fun onActivityStopped(activity: Activity) = update()

    /**
     * Only start and stop re-check the state; the other callbacks are left empty.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
