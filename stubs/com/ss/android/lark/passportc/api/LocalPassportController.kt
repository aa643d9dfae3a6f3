// Stand-in for the sign-in service behind PassportController: no server signs anyone in here.
// It holds the user and session that the program hands it and tells the listeners of each switch.
package com.ss.android.lark.passportc.api

import app.passport.listener.PassportGlobalListener
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.AccountState2
import lark.lifecycle.events.UserWithSession
import java.util.concurrent.CopyOnWriteArrayList

class LocalPassportController : PassportController {
    private val listeners = CopyOnWriteArrayList<PassportGlobalListener>()

    @Volatile
    override var foreground: UserWithSession? = null
        private set

    override val session: UserSession?
        get() = foreground?.session

    override fun addGlobalListener(listener: PassportGlobalListener) {
        listeners.addIfAbsent(listener)
    }

    override fun removeGlobalListener(listener: PassportGlobalListener) {
        listeners.remove(listener)
    }

    /** Makes [next] the foreground user (null signs out), telling every listener first. */
    fun switchTo(next: UserWithSession?) {
        val previous = foreground
        if (previous != null) listeners.forEach { it.beforeUserDestroy(AccountState2(previous)) }
        listeners.forEach { it.onGlobalPreparing(previous, next) }
        foreground = next
        listeners.forEach { it.onGlobalStateChanged(previous, AccountState2(next)) }
    }
}

/** Registers the stand-in as the program's PassportController, and the per-session components. */
val passportControllerModule = org.koin.dsl.module {
    single<PassportController> { LocalPassportController() }
    single { com.ss.android.lark.passportc.internal.UserComponentProvider() }
}
