/*
 * Decides whether UI can still be shown by unwrapping a chain of context wrappers down to its
 * activity, if there is one.
 */
package com.bytedance.ee.util.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Whether a context or activity can still show UI. */
object UiUtils {
    /** An activity that is neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /** A context that is not an activity, or whose activity is still valid. */
    @JvmStatic
    fun isContextActive(context: Context?): Boolean {
        var c = context ?: return false
        // Walks the base contexts until it reaches an activity or a non-wrapper; for example, a
        // wrapper around a finishing activity reports false.
        while (c is ContextWrapper) {
            if (c is Activity) return isActivityValid(c)
            // A wrapper with a null base ends the walk and counts as active.
            c = c.baseContext ?: return true
        }
        return true
    }
}
