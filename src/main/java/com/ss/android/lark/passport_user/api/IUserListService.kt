/*
 * Gives the foreground user as a PassportUser holding only a nullable user id.
 */
package com.ss.android.lark.passport_user.api

/** The signed-in users; the foreground user is the one the screens show, null when none is signed in. */
interface IUserListService {
    fun getForegroundUser(): PassportUser?
}

/** A signed-in user. */
data class PassportUser(val userId: String?)
