/*
 * Tests FLAG_DEBUGGABLE in the application's info, which follows the manifest's debuggable setting
 * and not the build's name.
 */
package com.ss.android.lark.utils

import android.content.Context
import android.content.pm.ApplicationInfo

/** Whether the running build is a debug one (its application is debuggable). */
object DebugBuildUtils {
    @JvmStatic
    fun isDebugBuild(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
