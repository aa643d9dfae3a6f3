package com.ss.android.lark.security.integrator.export

import android.content.Context
import android.os.Bundle
import com.ss.android.lark.passport.signinsdk_api.account.User
import evbevex.callback.LoginStatusListener
import userswitch.UserSwitchListener

/**
 * What the security and compliance code asks of the rest of the program.
 */
interface ISecurityComplianceModuleDependency {

    /** The signed-in users. */
    val allUser: List<User>

    /** The foreground user; an empty user when nobody is signed in. */
    val realForegroundUser: User

    /** Opens the web page whose address the bundle holds under "url". */
    fun openH5Url(context: Context, param: Bundle)

    /** Opens the main window at [appUrl], with [bundle] as its extras. */
    fun launchMainWindow(context: Context, appUrl: String, bundle: Bundle)

    /** Tells [listener] each time a user signs in (1) or out (0). */
    fun registerLoginStatusListener(listener: LoginStatusListener)

    /** Tells [listener] of each sign-in, sign-out and switch between users. */
    fun registerUserSwitchListener(listener: UserSwitchListener)

    /** Keeps [listener] among those told when a sign-in ends. */
    fun registerLoginListener(listener: app.login.result.LoginEndListener?)

    /** Keeps [listener] among those told when a user signs out. */
    fun registerLogoutListener(listener: logout.LogoutListener)
}
