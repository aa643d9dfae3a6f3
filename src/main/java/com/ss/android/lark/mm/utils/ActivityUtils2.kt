package com.ss.android.lark.mm.utils

import android.app.Activity

/** Activity state helpers of the minutes module. */
object ActivityUtils2 {
    /** True for an activity that is neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityRunning(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
