/*
 * Lets screen protection register listeners for sign-in, sign-out and user switch; only the
 * sign-in registration accepts null.
 */
package com.ss.android.lark.mellafen

import app.login.result.LoginEndListener
import app.userswitch.UserSwitchListener
import logout.LogoutListener

/** The sign-in events the screen protection follows. */
interface PassportDependency {
    fun registerLoginListener(loginEndListener: LoginEndListener?)

    fun registerLogoutListener(logoutListener: LogoutListener)

    fun registerUserSwitchListener(userSwitchListener: UserSwitchListener)
}
