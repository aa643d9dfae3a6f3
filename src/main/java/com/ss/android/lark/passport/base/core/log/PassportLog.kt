/*
 * Forwards to android.util.Log at the info, warn and error levels; i and info behave identically.
 */
package com.ss.android.lark.passport.base.core.log

import android.util.Log

/** The sign-in modules' logger, through android.util.Log. */
object PassportLog {
    @JvmStatic
    fun i(tag: String?, msg: String?) {
        // A null message is passed on as an empty string.
        Log.i(tag, msg.orEmpty())
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        Log.i(tag, msg.orEmpty())
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        Log.w(tag, msg.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String?, msg: String?, throwable: Throwable? = null) {
        Log.e(tag, msg.orEmpty(), throwable)
    }
}
