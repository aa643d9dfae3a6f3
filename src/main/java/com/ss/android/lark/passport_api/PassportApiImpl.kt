/*
 * Reads PassportController.foreground afresh on every access, so the values follow user switches.
 * A missing user maps to empty strings, false or a new empty User. Each registration wraps the
 * caller's listener in a PassportGlobalListener over the same controller and translates each
 * global state change.
 */
package com.ss.android.lark.passport_api

import app.passport.listener.PassportGlobalListener
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.vc.dependency.DependencyProvider
import lark.lifecycle.events.AccountState2
import lark.lifecycle.events.UserWithSession
import userswitch.UserSwitchEvent
import userswitch.UserSwitchListener

/**
 * The sign-in service as other modules ask it, over the passport's foreground user: who is signed
 * in, their tenant and brand, and the listeners of sign-ins and user switches.
 */
class PassportApiImpl(private val passport: PassportController) : IPassportApi {
    private val foregroundUser: User?
        get() = passport.foreground?.user

    override val isLogin: Boolean
        get() = passport.foreground != null

    /**
     * Prefers the controller's session user id, then the foreground user's id, then "".
     */
    override val userId: String
        get() = passport.session?.userId ?: foregroundUser?.userId.orEmpty()

    /** The signed-in user; an empty one while nobody is signed in. */
    override val user: User
        get() = foregroundUser ?: User()

    override val deviceId: String
        get() = DependencyProvider.getDeviceId()

    override val tenantId: String
        get() = foregroundUser?.tenantId.orEmpty()

    override val tenantBrand: String
        get() = foregroundUser?.tenantBrand.orEmpty()

    /**
     * True only when tenantBrand equals one fixed brand string; the empty brand while nobody is
     * signed in gives false.
     */
    override val isFeishuBrand: Boolean
        get() = tenantBrand == "feishu"

    /**
     * Compares userGeo with "cn"; a null geo or no user gives false.
     */
    override val isChinaMainlandGeo: Boolean
        get() = foregroundUser?.userGeo == "cn"

    override fun getTenantCode(): String? = foregroundUser?.tenantCode

    /** [listener] hears 1 when a user comes to the foreground, 0 when the last one signs out. */
    override fun addLoginListener(listener: IPassportApi.LoginListener) {
        object : PassportGlobalListener(passport) {
            override fun onGlobalStateChanged(previous: UserWithSession?, state: AccountState2) {
                // Reports 1 whenever the new state has an account, including a switch between two
                // users, and 0 when it has none.
                listener.onLoginStatusChanged(if (state.account != null) 1 else 0)
            }
        }
    }

    /** [listener] hears each new foreground user. */
    override fun registerUserSwitchListener(listener: UserSwitchListener) {
        object : PassportGlobalListener(passport) {
            override fun onGlobalStateChanged(previous: UserWithSession?, state: AccountState2) {
                // A state with no account, such as a sign-out, is skipped, so this listener hears
                // only users arriving.
                val user = state.account?.user ?: return
                listener.onUserChanged(UserSwitchEvent(user))
            }
        }
    }
}
