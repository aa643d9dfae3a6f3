/*
 * Holds the signed-in user id and enterprise flag as process-wide state, written by update and
 * read from any thread.
 */
package com.valreria.platform.service

/**
 * The signed-in account as the flow pages see it. Signed out (no user) until sign-in hands the
 * account over through [update].
 */
object AccountService {
    /**
     * Volatile, so a sign-in on one thread is seen by readers on other threads.
     */
    @Volatile
    private var userId: String = ""

    @Volatile
    private var enterprise: Boolean = false

    /** This object, for callers that reach it through an instance. */
    val instance: AccountService
        get() = this

    /** Records the signed-in user (an empty or null id signs out). */
    fun update(userId: String?, isEnterpriseAccount: Boolean) {
        this.userId = userId.orEmpty()
        // An enterprise flag without a user is dropped, so update(null, true) leaves enterprise
        // false.
        this.enterprise = isEnterpriseAccount && !userId.isNullOrEmpty()
    }

    fun isLogin(): Boolean = userId.isNotEmpty()

    fun isLoggedIn(): Boolean = isLogin()

    fun isEnterpriseAccount(): Boolean = enterprise

    fun getUserId(): String = userId

    /** Whether the terms dialog is due before the user goes on; this program shows none. */
    fun shouldShowTerms(sendLog: Boolean): Boolean = false
}
