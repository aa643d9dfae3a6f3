package com.ss.android.lark.passportc.entity

/** A signed-in user's session: whose it is and its key. */
data class UserSession(val userId: String, val sessionKey: String)
