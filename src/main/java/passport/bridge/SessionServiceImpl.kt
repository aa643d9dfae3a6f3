/*
 * Exposes a UserStorageScope that follows the passport account. Every interface call is delegated
 * to a proxy taken from a MutableProxy. At construction the proxy holds the component resolved for
 * the controller's current session, or for absentSession when there is none. Each global account
 * state change resolves a component for the new account's session and sets it as the proxy's
 * value.
 */
package passport.bridge

import app.di.resolveUserSessionComponent
import app.passport.listener.PassportGlobalListener
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.absentSession
import com.ss.android.lark.passportc.convention.MutableProxy
import com.ss.android.lark.passportc.internal.UserComponentProvider
import lark.lifecycle.events.AccountState2
import lark.lifecycle.events.UserWithSession
import storage.kv.UserStorageScope

/**
 * Kotlin evaluates the delegate once, at construction, so this object can only follow later
 * accounts through values set on factory.
 */
class SessionServiceImpl(
    passportController: PassportController,
    private val sessionProvider: com.ss.android.lark.passportc.internal.UserComponentProvider,
    private val factory: MutableProxy<UserStorageScope> = MutableProxy(
        resolveUserSessionComponent(
            sessionProvider.provideUserComponent(passportController.session ?: absentSession),
            UserStorageScope::class.java
        ),
        UserStorageScope::class.java
    )
) : PassportGlobalListener(passportController), UserStorageScope by factory.createProxy() {
    override fun onGlobalStateChanged(
        user: UserWithSession?,
        state: AccountState2
    ) {
        // The base listener handles the change before the storage component is swapped.
        super.onGlobalStateChanged(user, state)
        factory.setValue(
            resolveUserSessionComponent(
                sessionProvider.provideUserComponent(state.account?.session ?: absentSession),
                UserStorageScope::class.java
            )
        )
    }
}
