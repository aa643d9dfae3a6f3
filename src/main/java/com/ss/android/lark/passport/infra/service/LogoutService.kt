/*
 * A single call signs the user out, and the outcome arrives through a one-method Callback.
 */
package com.ss.android.lark.passport.infra.service

import android.content.Context
import com.ss.android.lark.passport.signinsdk_api.feature.listener.logout.LogoutReason
import logout.LogoutScene

/** Signs the foreground user out. */
interface LogoutService {
    /** Signs out for [reason] from [scene]; [callback], when given, hears whether it went through. */
    fun logout(context: Context, reason: LogoutReason, scene: LogoutScene, callback: Callback?)

    /**
     * A fun interface, so Kotlin callers can pass a lambda; loggedOut is false when the sign-out
     * didn't go through.
     */
    fun interface Callback {
        fun onLogoutResult(loggedOut: Boolean)
    }
}
