/*
 * Base for per-user services. user is read from the handle once, when the service is made, and
 * never changes afterwards, even after another user comes to the foreground.
 */
package app.passport.listener

import com.ss.android.lark.passportc.api.PassportHandle
import com.ss.android.lark.passportc.api.UserStateHostUtils
import lark.lifecycle.events.UserStatePayload
import lark.lifecycle.events.UserWithSession

/**
 * A service that lives for one user: the user coming to the foreground when it was made during a
 * switch, else the foreground user. Once registered
 * (`UserStateHostUtils.dispatchOnline`), it hears [onAfterUserOffline] when that user leaves the
 * foreground (a switch or a sign-out).
 */
abstract class PassportUserCallbacks(val passportHandle: PassportHandle) {
    /** The user this service belongs to (null: made while nobody was signed in). */
    val user: UserWithSession? = UserStateHostUtils.userOf(passportHandle)

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun onAfterUserOffline(payload: UserStatePayload) {}
}
