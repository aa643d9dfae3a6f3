/*
 * Declares the read-only account values that any part may ask for.
 */
package com.valreria.platform.api

/** The signed-in user as every part reads it. */
interface CommonAccountProvider {
    fun getUserId(): String

    fun getSessionId(): String

    fun getUserName(): String

    fun getUserAvatarUrl(): String

    fun isLogin(): Boolean
}
