/*
 * Brings late listeners up to date by calling their preparing hook directly, without going through
 * the controller.
 */
package com.ss.android.lark.passportc.api

import app.passport.listener.PassportGlobalListener

object PassportHostUtils {
    /** Brings a listener made after sign-in up to date: it hears the foreground user as if it had just come. */
    @JvmStatic
    fun dispatchForegroundOnline(listener: PassportGlobalListener) {
        // Returns without any call when nobody is in the foreground.
        val current = listener.controller.foreground ?: return
        // Only the preparing step is replayed, with null as the previous user;
        // onGlobalStateChanged is not called.
        listener.onGlobalPreparing(null, current)
    }

    /** The same for a service known by another type: it is brought up to date if it is a passport listener. */
    @JvmStatic
    fun dispatchForegroundOnline(service: Any) {
        (service as? PassportGlobalListener)?.let { dispatchForegroundOnline(it) }
    }
}

/** [PassportHostUtils.dispatchForegroundOnline] as a plain function. */
fun dispatchForegroundOnline(service: Any) = PassportHostUtils.dispatchForegroundOnline(service)
