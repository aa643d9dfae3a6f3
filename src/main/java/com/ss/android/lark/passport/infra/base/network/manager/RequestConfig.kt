/*
 * Assembles lists of NetworkErrorHandler instances for passport requests. getBaseHandlers appends
 * RedirectHandler after the default list, keeping the defaults first, while the extra and fallback
 * lists stand alone. Most handlers are constructed anew on each call, but
 * SessionInvalidCodeHandler and FallbackCodeHandler are referenced without a constructor call, so
 * every list holds the same instance of each.
 */
package com.ss.android.lark.passport.infra.base.network.manager

import app.network4.NetworkErrorHandler
import passport.codehandler.ChangeGeoCodeHandler
import passport.codehandler.Code10008Handler
import passport.codehandler.Code4400Handler
import passport.codehandler.FallbackCodeHandler
import passport.codehandler.RedirectHandler
import passport.codehandler.ResetPasswordCodeHandler
import passport.codehandler.RetryCodeHandler
import passport.codehandler.SessionInvalidCodeHandler
import passport.codehandler.ToastCodeHandler
import passport.codehandler.ToastJumpCodeHandler

/** The server error codes that the passport handles itself, grouped by when each applies. */
class RequestConfig {
    /**
     * Every getter builds a new list per call, so one caller changing its list can't affect what
     * the next caller receives.
     */
    companion object {
        /** The flow handlers: resend, session check, change of domain. */
        fun getDefaultHandlers(): List<NetworkErrorHandler> =
            listOf(RetryCodeHandler(), SessionInvalidCodeHandler, ChangeGeoCodeHandler())

        /** Handled whether or not a user is signed in. */
        fun getBaseHandlers(): List<NetworkErrorHandler> = getDefaultHandlers() + RedirectHandler()

        /** Handled only while no user is signed in: the message is shown. */
        fun getExtraHandlers(): List<NetworkErrorHandler> =
            listOf(ToastCodeHandler(), Code4400Handler(), Code10008Handler(), ToastJumpCodeHandler())

        /** Run on a screen when no other handler takes the code. */
        fun getFallbackHandlers(): List<NetworkErrorHandler> =
            listOf(ResetPasswordCodeHandler(), FallbackCodeHandler)
    }
}
