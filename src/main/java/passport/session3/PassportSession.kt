/*
 * Gives callers one EraseListener that follows the current passport session. Calls are delegated
 * to a MutableProxy whose first target is the EraseListener required from the user component of
 * the current session, or of the absent session when there is none. On each global preparing
 * event, the listener is looked up the same way for the target session and swapped into the proxy.
 */
package passport.session3

import app.passport.listener.BasicPassportSession
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.getAbsentSession
import com.ss.android.lark.passportc.convention.MutableProxy
import com.ss.android.lark.passportc.internal.UserComponentProvider
import component.required
import erase.EraseListener
import lark.lifecycle.events.UserWithSession

class PassportSession(
    passport: PassportController,
    private val repository: UserComponentProvider,
    private val callback : MutableProxy<EraseListener> = MutableProxy(
        repository.getUserComponent(passport.session ?: getAbsentSession()).required(EraseListener::class.java),
        EraseListener::class.java
    )
) : BasicPassportSession(passport), EraseListener by callback.createProxy() {

    override fun onGlobalPreparing(
        from: UserWithSession?,
        to: UserWithSession?
    ) {
        val userModule = repository.getUserComponent(
            to?.session ?: getAbsentSession()
        ).required(EraseListener::class.java)
        // Only the proxy's target changes, so the delegate chosen at construction keeps being
        // used.
        callback.replace(userModule)
    }
}
