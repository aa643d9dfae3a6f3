/*
 * Exposes one shared session value in three ways.
 */
package com.ss.android.lark.passportc.api

import com.ss.android.lark.passportc.entity.UserSession

/** The session that stands for "no user signed in": the user-scoped services resolve against it then. */
val absentSession: UserSession = UserSession(userId = "absent_user", sessionKey = "")

fun absentSession(): UserSession = absentSession

/**
 * Renamed on the JVM because the property's getter already takes the name getAbsentSession.
 */
@JvmName("absentSessionValue")
fun getAbsentSession(): UserSession = absentSession
