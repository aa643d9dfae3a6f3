/*
 * Exposes the signed-in state as read-only values plus two listener registrations. PassportApiImpl
 * answers each value from the foreground user and returns empty strings rather than null.
 */
package com.ss.android.lark.passport_api

import com.ss.android.lark.passport.signinsdk_api.account.User
import userswitch.UserSwitchListener

/**
 * The sign-in service as other modules ask it (found through ApiUtils): who is signed in, in
 * which tenant and brand, and who hears of sign-ins, sign-outs and user switches.
 */
interface IPassportApi {
    /** Told of each change of the sign-in status: 1 signed in, 0 signed out. */
    fun interface LoginListener {
        fun onLoginStatusChanged(status: Int)
    }

    val isLogin: Boolean
    val userId: String
    val user: User
    val deviceId: String
    val tenantId: String
    val tenantBrand: String
    val isFeishuBrand: Boolean
    val isChinaMainlandGeo: Boolean

    /**
     * The tenant code is the only nullable account value here; the others have non-null types.
     */
    fun getTenantCode(): String?

    fun addLoginListener(listener: LoginListener)

    fun registerUserSwitchListener(listener: UserSwitchListener)
}
