/*
 * Acts as a NetworkStateListener whose calls go to a listener resolved from the current user's
 * component. At construction the controller's session picks the first listener. Each global
 * account change resolves a new listener into the same MutableProxy.
 */
package passport.di

import app.chat.network.NetworkStateListener
import app.passport.listener.PassportGlobalListener
import component.resolveUserSessionComponent
import lark.lifecycle.events.AccountState2
import lark.lifecycle.events.UserWithSession
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.absentSession
import com.ss.android.lark.passportc.convention.MutableProxy
import com.ss.android.lark.passportc.internal.UserComponentProvider

/**
 * Kotlin's `by` fixes the delegate to the object createProxy() returns during construction; later
 * sessions are applied only by writing sessionFactory.value.
 */
internal class SessionManagerImpl(
    passportController: PassportController,
    private val sessionProvider: UserComponentProvider,
    private val sessionFactory: MutableProxy<NetworkStateListener> = MutableProxy(
        sessionProvider.provideUserComponent(passportController.session ?: absentSession)
            .resolveUserSessionComponent(NetworkStateListener::class.java),
        NetworkStateListener::class.java,
    ),
) : PassportGlobalListener(passportController), NetworkStateListener by sessionFactory.createProxy() {

    override fun onGlobalStateChanged(oldValue: UserWithSession?, newValue: AccountState2) {
        // With no account or no session in newValue, absentSession is used, so a listener is
        // always resolved.
        sessionFactory.value = sessionProvider.provideUserComponent(newValue.account?.session ?: absentSession)
            .resolveUserSessionComponent(NetworkStateListener::class.java)
    }
}
