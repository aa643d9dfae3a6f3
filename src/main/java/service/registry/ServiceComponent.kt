/*
 * Offers ServiceProvider2 through a proxy made from convention, and keeps it tied to the signed-in
 * user. The proxy's value starts as the provider resolved from the controller's current session,
 * or the absent session if there is none. When the passport listener reports a global switch, a
 * provider is resolved for the new session and replaces that value.
 */
package service.registry

import app.di.resolveUserSessionComponent
import app.passport.listener.PassportGlobalListener
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.getAbsentSession
import com.ss.android.lark.passportc.convention.MutableProxy
import com.ss.android.lark.passportc.internal.UserComponentProvider
import lark.lifecycle.events.UserWithSession

class ServiceComponent(
    passportController: PassportController,
    private val sessionProvider: UserComponentProvider,
    private val convention: MutableProxy<ServiceProvider2> =
        MutableProxy(
            resolveUserSessionComponent(sessionProvider.provideUserComponent(passportController.session ?: getAbsentSession())),
            ServiceProvider2::class.java
        )
) : PassportGlobalListener(passportController),
    ServiceProvider2 by convention.createProxy() {

    override fun onGlobalPreparing(previous: UserWithSession?, current: UserWithSession?) {
        // A null user or session falls back to getAbsentSession(), the same way the constructor's
        // default does.
        val session = current?.session ?: getAbsentSession()
        val provider = resolveUserSessionComponent<ServiceProvider2>(sessionProvider.provideUserComponent(session))
        convention.value = provider
    }
}
