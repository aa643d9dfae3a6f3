/*
 * Declares access to the top activity, to an ActivityRecorder2, and to registration of activity
 * lifecycle callbacks.
 */
package process.lifecycle

import android.app.Activity
import android.app.Application
import com.ss.android.lark.appcontext.applifecycle2.impl.ActivityRecorder2

interface ActivityTracker {

    fun getTopActivity(): Activity?


    fun getRecorder(): ActivityRecorder2

    fun registerLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks)
    fun unregisterLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks)
}
