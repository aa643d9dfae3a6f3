/*
 * Gives Java and Kotlin callers static access to the running Application through the application
 * class's shared instance.
 */
package com.valreria.platform.service

import android.app.Application
import com.ss.android.lark.LarkApplication

/** The program's resources: the running Application. */
object ResourceServiceProxy {
    @JvmStatic
    fun getApplication(): Application = LarkApplication.instance
}
