package com.valreria.common.apphost

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import com.ss.android.lark.LarkApplication
import java.lang.ref.WeakReference
import java.util.Locale

/** What the hosting app provides: its Application, build facts, a clock and its activity stack. */
object AppHost {
    val application: Application
        get() = LarkApplication.instance

    @JvmName("obtainApplication")
    fun getApplication(): Application = application

    /** Whether the app runs outside mainland China, by the default locale's region. */
    fun isOversea(): Boolean = !Locale.getDefault().country.equals("CN", ignoreCase = true)

    /** Whether the app is a debuggable build. */
    fun isDebug(): Boolean = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun getAppClock(): AppClock = AppClock

    /** The activities that are alive, latest last; tracked from the start (see LarkApplication). */
    val activityStackManager: ActivityStackManager
        get() = synchronized(this) {
            stackManager?.takeIf { it.application === application }
                ?: ActivityStackManager(application).also { stackManager = it }
        }
    private var stackManager: ActivityStackManager? = null

    object AppClock {
        fun currentTimeMillis(): Long = System.currentTimeMillis()
    }

    class ActivityStackManager(val application: Application) : Application.ActivityLifecycleCallbacks {
        private val stack = ArrayList<WeakReference<Activity>>()

        init {
            application.registerActivityLifecycleCallbacks(this)
        }

        /** The activity created or resumed last that is still alive, or null. */
        val currentActivity: Activity?
            get() = synchronized(stack) {
                stack.asReversed().firstNotNullOfOrNull { ref -> ref.get()?.takeUnless { it.isFinishing } }
            }

        private fun moveToTop(activity: Activity) {
            synchronized(stack) {
                stack.removeAll { it.get() == null || it.get() === activity }
                stack.add(WeakReference(activity))
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            moveToTop(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            moveToTop(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            synchronized(stack) { stack.removeAll { it.get() == null || it.get() === activity } }
        }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
