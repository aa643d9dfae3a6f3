/*
 * Declares the account operations callers rely on: listener registration, login and enterprise
 * checks, and the possibly null foreground user.
 */
package vc.account

import com.ss.android.lark.passport.signinsdk_api.account.User
import userswitch.UserSwitchListener

interface AccountService2 {
    fun addUserStateListener(listener: UserStateListener)
    fun registerUserSwitchListener(listener: UserSwitchListener)
    /**
     * Both boolean checks return false unless an implementation overrides them.
     */
    fun isDoubaoEnterpriseUser(): kotlin.Boolean = false
    fun isLoggedIn(): kotlin.Boolean = false
    fun getForegroundUser(): User?

    interface UserStateListener {
        fun onUserSwitched(index: Int)
    }
}
