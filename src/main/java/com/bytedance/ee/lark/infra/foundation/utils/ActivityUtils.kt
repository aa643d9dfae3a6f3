/*
 * Checks whether an activity can still show things.
 */
package com.bytedance.ee.lark.infra.foundation.utils

import android.app.Activity

/** Whether an activity can still show things. */
object ActivityUtils {
    /** A missing activity, or one finishing or destroyed, is invalid. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /**
     * The opposite of isActivityInvalid, so a null activity is not valid.
     */
    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean = !isActivityInvalid(activity)
}
