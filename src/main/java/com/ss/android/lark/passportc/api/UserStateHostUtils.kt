/*
 * dispatchOnline adds a service and starts watching its controller. The watcher records the
 * incoming user on each preparing event, clears it on the next state change and then notifies the
 * services of the departing user. dispatchOffline only removes a service.
 */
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
    /**
     * Copy-on-write sets let a dispatch iterate over a snapshot while callbacks register or
     * unregister.
     */
    private val online = CopyOnWriteArraySet<PassportUserCallbacks>()
    private val watched = CopyOnWriteArraySet<PassportController>()

    /** The user a switch of [controller] is bringing to the foreground, while it is under way. */
    @Volatile
    private var preparing: Pair<PassportController, UserWithSession?>? = null

    /**
     * The user a per-user service made now belongs to: the one coming to the foreground while a
     * switch is under way (its services are made before the switch completes), else the foreground one.
     */
    @JvmStatic
    fun userOf(controller: PassportController): UserWithSession? {
        // Makes sure the controller's switch events are followed before preparing is read.
        watch(controller)
        val switching = preparing
        // One slot serves all controllers, so it is used only when this same controller set it,
        // compared by identity.
        return if (switching != null && switching.first === controller) switching.second else controller.foreground
    }

    /** Registers [callbacks]: it hears when its user leaves the foreground. */
    @JvmStatic
    fun dispatchOnline(callbacks: PassportUserCallbacks) {
        online.add(callbacks)
        watch(callbacks.passportHandle)
    }

    private fun watch(controller: PassportController) {
        // add returns false for a controller already watched, so each controller gets one
        // listener.
        if (!watched.add(controller)) return
        object : PassportGlobalListener(controller) {
            override fun onGlobalPreparing(previous: UserWithSession?, current: UserWithSession?) {
                preparing = controller to current
            }

            override fun onGlobalStateChanged(previous: UserWithSession?, state: AccountState2) {
                preparing = null
                // Example: a switch from A to B sends offline for A. A state naming A again, or a
                // first sign-in with no previous user, sends nothing.
                if (previous != null && previous != state.account) offline(controller, previous)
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
        // Matches the controller by identity and the user by equals, so only the services bound to
        // the departing user hear it.
        online.filter { it.passportHandle === controller && it.user == user }
            .forEach { it.onAfterUserOffline(payload) }
    }
}
