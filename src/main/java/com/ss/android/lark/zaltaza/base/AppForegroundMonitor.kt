/*
 * Asks the app lifecycle library on each call and caches nothing, so the answer is current when
 * asked.
 */
package com.ss.android.lark.zaltaza.base

import com.ss.android.lark.appcontext.applifecycle2.api.AppLifecycleCompat

/** Whether the app shows on screen now. */
object AppForegroundMonitor {
    @JvmStatic
    fun isAppInForeground(): Boolean = AppLifecycleCompat.isAppForeground()
}
