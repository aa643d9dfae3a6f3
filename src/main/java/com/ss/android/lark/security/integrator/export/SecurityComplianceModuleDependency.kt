/*
 * Adapts the passport controller and intents to the security module: user queries read the
 * passport's foreground user, pages open through start, and the status and switch registrations go
 * through onSwitch, which turns each previous and current user pair into that listener's
 * callbacks.
 */
package com.ss.android.lark.security.integrator.export

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.passport.signinsdk_api.account.User
import app.passport.listener.PassportGlobalListener
import com.ss.android.lark.passportc.api.PassportController
import evbevex.callback.LoginStatusListener
import lark.lifecycle.events.UserWithSession
import userswitch.SwitchEvent
import userswitch.UserLoginEvent
import userswitch.UserSwitchEvent
import userswitch.UserSwitchListener

/**
 * The program's side of [ISecurityComplianceModuleDependency]: users from the passport, pages and
 * the main window through intents.
 */
class SecurityComplianceModuleDependency(
    private val passport: PassportController
) : ISecurityComplianceModuleDependency {

    /**
     * Holds at most one user: the foreground one, or none at all when nobody is in the foreground.
     */
    override val allUser: List<User>
        get() = listOfNotNull(passport.foreground?.user)

    override val realForegroundUser: User
        get() = passport.foreground?.user ?: User()

    override fun openH5Url(context: Context, param: Bundle) {
        // A bundle without a url string opens nothing.
        val url = param.getString("url") ?: return
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun launchMainWindow(context: Context, appUrl: String, bundle: Bundle) {
        start(context, Intent(context, LauncherActivity::class.java).setData(Uri.parse(appUrl)).putExtras(bundle))
    }

    override fun registerLoginStatusListener(listener: LoginStatusListener) {
        onSwitch { previous, current ->
            if ((previous?.user == null) != (current?.user == null)) {
                listener.onLoginStatusChanged(if (current?.user != null) 1 else 0)
            }
        }
    }

    /** The sign-in and sign-out listeners handed in (their types carry no callbacks). */
    val loginListeners = ArrayList<app.login.result.LoginEndListener>()
    val logoutListeners = ArrayList<logout.LogoutListener>()

    override fun registerLoginListener(listener: app.login.result.LoginEndListener?) {
        // A null listener is ignored, and the same listener added twice is kept twice.
        listener?.let { loginListeners += it }
    }

    override fun registerLogoutListener(listener: logout.LogoutListener) {
        logoutListeners += listener
    }

    override fun registerUserSwitchListener(listener: UserSwitchListener) {
        onSwitch { previous, current ->
            val before = previous?.user
            val after = current?.user
            when {
                // The users are compared with equals; the same user before and after sends
                // nothing.
                before == after -> Unit
                before == null || after == null ->
                    listener.onUserStatus(UserLoginEvent(if (after != null) 1 else 0))
                else -> {
                    // A switch between two users sends begin, changed and success in that order,
                    // and the last two get the same event.
                    listener.onSwitchBegin(SwitchEvent())
                    val event = UserSwitchEvent(after)
                    listener.onUserChanged(event)
                    listener.onSwitchSuccess(event)
                }
            }
        }
    }

    private fun onSwitch(block: (UserWithSession?, UserWithSession?) -> Unit) {
        // The listener object is not kept here; block runs on each onGlobalPreparing call this
        // listener gets.
        object : PassportGlobalListener(passport) {
            override fun onGlobalPreparing(previous: UserWithSession?, current: UserWithSession?) {
                block(previous, current)
            }
        }
    }

    private fun start(context: Context, intent: Intent) {
        // Starting an activity from a context that isn't an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // or Android refuses the start.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
