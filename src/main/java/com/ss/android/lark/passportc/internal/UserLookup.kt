package com.ss.android.lark.passportc.internal

import com.ss.android.lark.passport.signinsdk_api.account.User

/** Finds a signed-in user by id. */
interface UserLookup {
    /** The user with this id, or null when there is none. */
    fun getUserById(userId: String): User?
}
