/*
 * Keeps one long-lived ClientHolder that delegates to the holder resolved from the user component
 * of the active session. It starts from the current session, or absentSession when there is none.
 * It swaps holders in onGlobalPreparing and destroys the current one before the user is torn down.
 */
package passport.session2

import app.di.resolveUserSessionComponent
import app.passport.listener.PassportGlobalListener
import com.ss.android.lark.passportc.api.PassportHostUtils
import com.ss.android.lark.passportc.api.PassportService
import com.ss.android.lark.passportc.api.absentSession
import com.ss.android.lark.passportc.convention.MutableProxy
import com.ss.android.lark.passportc.internal.PassportUserCallbacks
import lark.lifecycle.events.AccountState2
import lark.lifecycle.events.UserWithSession

/**
 * Kotlin fixes the delegate at construction, so switching holders depends on the proxy from
 * holderRef following later setValue calls.
 */
class UserSessionClient(
    passportService: PassportService,
    private val sessionSource: PassportUserCallbacks,
    private val holderRef: MutableProxy<ClientHolder> = MutableProxy(
        sessionSource
            .provideUserComponent(passportService.session ?: absentSession)
            .resolveUserSessionComponent(ClientHolder::class.java),
        ClientHolder::class.java
    )
) : PassportGlobalListener(passportService), ClientHolder by holderRef.createProxy() {
    init {
        PassportHostUtils.dispatchForegroundOnline(this)
    }

    override fun beforeUserDestroy(state: AccountState2) {
        super.beforeUserDestroy(state)
        holderRef.value.destroy()
    }

    override fun onGlobalPreparing(
        previous: UserWithSession?,
        current: UserWithSession?,
    ) {
        // A null current, or one with a null session, falls back to absentSession when resolving
        // the new holder.
        holderRef.setValue(
            sessionSource.provideUserComponent(current?.session ?: absentSession)
                .resolveUserSessionComponent(ClientHolder::class.java)
        )
    }
}
