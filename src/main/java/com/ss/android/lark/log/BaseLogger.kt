/*
 * Sends each Logger call to android.util.Log at the matching priority, keeping the caller's tag.
 */
package com.ss.android.lark.log

/** A [Logger] writing to the device log. */
open class BaseLogger : Logger {
    /**
     * A null message is written as an empty string via orEmpty.
     */
    override fun v(tag: String, msg: String?) { android.util.Log.v(tag, msg.orEmpty()) }
    override fun d(tag: String, msg: String?) { android.util.Log.d(tag, msg.orEmpty()) }
    override fun i(tag: String, msg: String?) { android.util.Log.i(tag, msg.orEmpty()) }
    override fun w(tag: String, msg: String?) { android.util.Log.w(tag, msg.orEmpty()) }
    override fun e(tag: String, msg: String?) { android.util.Log.e(tag, msg.orEmpty()) }
}
