/*
 * Tracks the foreground user's component scope for picture-in-picture. On each global user switch
 * it asks the provider for the new user's component, and userComponent returns the latest one.
 */
package com.ss.android.lark.widget.photo.preview.video.pip

import app.passport.listener.PassportGlobalListener
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.internal.UserComponentProvider
import lark.lifecycle.events.UserWithSession
import org.koin.core.scope.Scope

/** The picture-in-picture container that follows the foreground user: its components change with each switch. */
class PipUserContainerProxy(
    passportController: PassportController,
    private val userComponentProvider: UserComponentProvider
) : PassportGlobalListener(passportController), PipUserContainer {
    /**
     * Volatile, so a reader on another thread sees the component from the latest switch.
     */
    @Volatile
    private var component: Scope? = null

    override fun onGlobalPreparing(previous: UserWithSession?, current: UserWithSession?) {
        super.onGlobalPreparing(previous, current)
        // With no current user, the component becomes null.
        component = current?.let { userComponentProvider.provideUserComponent(it.session) }
    }

    override fun userComponent(): Scope? = component
}
