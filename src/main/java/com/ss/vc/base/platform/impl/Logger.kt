/*
 * Formats each call into one line and writes it at the level its method name implies. logInfo, t,
 * i and info are the same call at info level, and w and warn are the same call at warn level. Only
 * logThrottled keeps state: the last time it logged for each tag and method.
 */
package com.ss.vc.base.platform.impl

import android.os.SystemClock
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/** The meeting modules' logger: each line is "method message" under the caller's tag, through android.util.Log. */
object Logger {
    private val lastLogged = ConcurrentHashMap<String, Long>()

    /**
     * Null parts become empty, so line(null, "x") gives " x".
     */
    private fun line(method: String?, msg: String?) = "${method.orEmpty()} ${msg.orEmpty()}"

    @JvmStatic
    fun logInfo(tag: String?, method: String?, msg: String?) {
        Log.i(tag, line(method, msg))
    }

    @JvmStatic
    fun t(tag: String?, method: String?, msg: String?) {
        Log.i(tag, line(method, msg))
    }

    @JvmStatic
    fun i(tag: String?, method: String?, msg: String?) {
        Log.i(tag, line(method, msg))
    }

    @JvmStatic
    fun info(tag: String?, method: String?, msg: String?) {
        Log.i(tag, line(method, msg))
    }

    @JvmStatic
    fun debug(tag: String?, method: String?, msg: String?) {
        Log.d(tag, line(method, msg))
    }

    @JvmStatic
    fun w(tag: String?, method: String?, msg: String?) {
        Log.w(tag, line(method, msg))
    }

    @JvmStatic
    fun warn(tag: String?, method: String?, msg: String?) {
        Log.w(tag, line(method, msg))
    }

    @JvmStatic
    fun error(tag: String?, method: String?, throwable: Throwable?) {
        // The method name is the message here; the throwable carries the detail.
        Log.e(tag, method.orEmpty(), throwable)
    }

    /** Logs at most once per [intervalMs] for the same tag and method. */
    @JvmStatic
    fun logThrottled(tag: String?, method: String?, msg: String?, intervalMs: Long) {
        val key = "$tag$method"
        val now = SystemClock.elapsedRealtime()
        val last = lastLogged[key]
        // With intervalMs 1000, a call at 5000 logs, one at 5600 is skipped and one at 6000 logs
        // again; skipped calls leave the stored time alone.
        if (last != null && now - last < intervalMs) return
        lastLogged[key] = now
        Log.i(tag, line(method, msg))
    }

    @JvmStatic
    fun reportEvent(event: String?) {
        Log.i("VcEvent", event.orEmpty())
    }
}
