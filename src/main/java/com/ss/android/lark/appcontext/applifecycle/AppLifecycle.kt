/*
 * A process-wide singleton created eagerly in the companion. getTopActivity only forwards to
 * ActivityStack, so it returns null whenever that stack reports none.
 */
package com.ss.android.lark.appcontext.applifecycle

import android.app.Activity
import app.fragment.observer.ActivityStack

/** The program's activities as the start records them ([ActivityStack]): the one on top. */
class AppLifecycle private constructor() {
    fun getTopActivity(): Activity? = ActivityStack.getTopActivity()

    companion object {
        private val INSTANCE = AppLifecycle()

        @JvmStatic
        fun getInstance(): AppLifecycle = INSTANCE
    }
}
