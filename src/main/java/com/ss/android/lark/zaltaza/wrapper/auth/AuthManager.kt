/*
 * Holds one process-wide login flag that only onLoginIn and logout change, each also logging the
 * switch; @Volatile lets any thread read the latest value.
 */
package com.ss.android.lark.zaltaza.wrapper.auth

import com.ss.android.lark.zaltaza.base.ZaltazaLog

/** Whether the Flutter module's pages act for a signed-in user. */
object AuthManager {
    @Volatile
    var isLoggedIn: Boolean = false
        private set

    @JvmStatic
    fun onLoginIn() {
        isLoggedIn = true
        ZaltazaLog.i("Auth", "login")
    }

    @JvmStatic
    fun logout() {
        isLoggedIn = false
        ZaltazaLog.i("Auth", "logout")
    }
}
