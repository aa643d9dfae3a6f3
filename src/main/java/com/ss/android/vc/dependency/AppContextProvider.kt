/*
 * Both getters return the same application instance, so either serves wherever a long-lived
 * context is needed.
 */
package com.ss.android.vc.dependency

import android.content.Context
import com.ss.android.lark.LarkApplication

/** Hands the meeting modules the application context: the Application that the start sets. */
object AppContextProvider {
    @JvmStatic
    fun getAppContext(): Context = LarkApplication.instance

    @JvmStatic
    fun getContext(): Context = LarkApplication.instance
}
