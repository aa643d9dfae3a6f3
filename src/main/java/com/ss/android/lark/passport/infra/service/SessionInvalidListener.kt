/*
 * A callback interface whose implementers receive a reason string when the server casts doubt on
 * the session.
 */
package com.ss.android.lark.passport.infra.service

/** Told when the server says the signed-in session may no longer be valid. */
interface SessionInvalidListener {
    fun sessionMayInvalid(reason: String)
}
