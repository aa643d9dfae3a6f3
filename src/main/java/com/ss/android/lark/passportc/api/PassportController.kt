/*
 * Exposes the foreground user and its session, and keeps the listeners that hear foreground
 * changes. UserStateHostUtils and PassportApiImpl read both values on every call rather than
 * caching them.
 */
package com.ss.android.lark.passportc.api

import app.passport.listener.PassportGlobalListener
import lark.lifecycle.events.UserWithSession

/** Sign-in's controller: the foreground user and its session, and who hears when it changes. */
interface PassportController {
    /** The foreground user's session, or null when nobody is signed in. */
    val session: com.ss.android.lark.passportc.entity.UserSession?

    /** The foreground user with its session, or null when nobody is signed in. */
    val foreground: UserWithSession?

    fun addGlobalListener(listener: PassportGlobalListener)

    fun removeGlobalListener(listener: PassportGlobalListener)
}
