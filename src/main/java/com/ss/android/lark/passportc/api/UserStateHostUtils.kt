package com.ss.android.lark.passportc.api

import app.passport.listener.PassportGlobalListener
import app.passport.listener.PassportUserCallbacks
import lark.lifecycle.events.AccountState2
import lark.lifecycle.events.OnlineAccountState
import lark.lifecycle.events.UserStatePayload
import lark.lifecycle.events.UserWithSession
import java.util.concurrent.CopyOnWriteArraySet

/** Tells the registered per-user services when their user goes offline. */
object UserStateHostUtils {
    private val online = CopyOnWriteArraySet<PassportUserCallbacks>()
    private val watched = CopyOnWriteArraySet<PassportController>()

    /** Registers [callbacks]: it hears when its user leaves the foreground. */
    @JvmStatic
    fun dispatchOnline(callbacks: PassportUserCallbacks) {
        online.add(callbacks)
        val controller = callbacks.passportHandle
        if (watched.add(controller)) {
            object : PassportGlobalListener(controller) {
                override fun onGlobalStateChanged(previous: UserWithSession?, state: AccountState2) {
                    if (previous != null && previous != state.account) offline(controller, previous)
                }
            }
        }
    }

    /** Unregisters [callbacks]: it hears nothing more. */
    @JvmStatic
    fun dispatchOffline(callbacks: PassportUserCallbacks) {
        online.remove(callbacks)
    }

    private fun offline(controller: PassportController, user: UserWithSession) {
        val payload = UserStatePayload(OnlineAccountState(user, false))
        online.filter { it.passportHandle === controller && it.user == user }
            .forEach { it.onAfterUserOffline(payload) }
    }
}
