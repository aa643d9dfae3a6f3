/*
 * Keeps one EventSender whose target changes with the signed-in account. At construction,
 * serviceFactory is filled from the user component of the controller's current session, or the
 * absent session when there is none. The EventSender delegate is built once from
 * serviceFactory.createProxy(). Each onGlobalPreparing callback only reassigns
 * serviceFactory.value and never builds a new delegate.
 */
package passport.statistics

import app.di.resolveUserSessionComponent
import app.events6.EventSender
import app.passport.listener.PassportGlobalListener
import com.ss.android.lark.log.Log
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.getAbsentSession
import com.ss.android.lark.passportc.convention.MutableProxy
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.passportc.internal.UserComponentProvider
import lark.lifecycle.events.UserWithSession
import org.json.JSONObject
import app.report7.ModuleLogger

private const val TAG = "StatisticsImplProxy"

/**
 * The default serviceFactory argument reads container, so container must come before it in the
 * parameter list.
 */
class StatisticsImplProxy(
    controller: PassportController,
    private val container: UserComponentProvider,
    private val serviceFactory: MutableProxy<EventSender> =
        MutableProxy(
            container.provideUserComponent(controller.session ?: getAbsentSession())
                .resolveUserSessionComponent(EventSender::class.java),
            EventSender::class.java
        ),
) : PassportGlobalListener(controller), EventSender by serviceFactory.createProxy() {

    override fun onGlobalPreparing(fromAccount: UserWithSession?, toAccount: UserWithSession?) {
        ModuleLogger.trace("modules/platform/statistics/", TAG, "25")
        Log.i(TAG, "preparing StatisticsImplProxy")
        // A null toAccount or null session falls back to the absent session, so a sender is still
        // resolved.
        val userSession: UserSession = toAccount?.session ?: getAbsentSession()
        serviceFactory.value =
            container.provideUserComponent(userSession)
                .resolveUserSessionComponent(EventSender::class.java)
    }
}
