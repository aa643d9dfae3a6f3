/*
 * Base for code that reacts to foreground-user switches. It registers itself with the controller
 * during construction. Subclasses override only the hooks they need, and each hook does nothing by
 * default.
 */
package app.passport.listener

import com.ss.android.lark.passportc.api.PassportController
import lark.lifecycle.events.AccountState2
import lark.lifecycle.events.UserWithSession

/**
 * Hears the foreground user change: registered with [controller] when made, it gets
 * [onGlobalPreparing] with the previous and the next user before the switch completes.
 */
abstract class PassportGlobalListener(val controller: PassportController) {
    init {
        // Registration happens in the base initializer, before any subclass property has been
        // initialized.
        @Suppress("LeakingThis")
        controller.addGlobalListener(this)
    }

    open fun onGlobalPreparing(previous: UserWithSession?, current: UserWithSession?) {}

    /** The user in [state] is about to leave the foreground: its components are still there. */
    open fun beforeUserDestroy(state: AccountState2) {}

    /** The switch is done: [state] holds the new foreground user (none: signed out). */
    open fun onGlobalStateChanged(previous: UserWithSession?, state: AccountState2) {}
}
