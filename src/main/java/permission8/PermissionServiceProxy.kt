/*
 * Facade for DocReportBridge that gives callers one stable object while the implementation behind
 * it changes with the user session. The constructor resolves a first bridge from the current
 * session, or from absentSession when there is none, and wraps it in a MutableProxy. Every
 * DocReportBridge call goes through delegate, which createProxy builds from that holder. As a
 * PassportGlobalListener, the class replaces the holder's value when a new user is being prepared.
 * Before a user is destroyed, it calls onDestroy on the implementation it currently holds.
 */
package permission8

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.di.resolveUserSessionComponent
import app.passport.listener.PassportGlobalListener
import com.bytedance.ee.bear.middleground.permission.export.ui.model.DocReportPubParam
import com.bytedance.ies.xbridge.XBridgeMethod
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.absentSession
import com.ss.android.lark.passportc.convention.MutableProxy
import com.ss.android.lark.passportc.internal.UserComponentProvider
import doc.bridge.DocReportBridge
import lark.lifecycle.events.AccountState2
import lark.lifecycle.events.UserWithSession
import log3.BearLogger

class PermissionServiceProxy(
        passportController: PassportController,
        private val serviceFactory: UserComponentProvider,
        private val delegateHolder: MutableProxy<DocReportBridge> = MutableProxy(
                resolveUserSessionComponent(
                        serviceFactory.provideUserComponent(passportController.session
                                ?: absentSession), DocReportBridge::class.java),
                DocReportBridge::class.java)
) : PassportGlobalListener(passportController), DocReportBridge {

    /**
     * This is built once, and the listener callbacks change only delegateHolder.value, so the
     * forwarding methods below always go through this field.
     */
    private val delegate: DocReportBridge = delegateHolder.createProxy()

    /**
     * Logs, runs the base listener hook, then calls onDestroy directly on the implementation held
     * at that moment, which is the outgoing user's bridge.
     */
    override fun beforeUserDestroy(state: AccountState2) {
        BearLogger.infoTagged("LarkPermissionServiceProxy", "destroy")
        super.beforeUserDestroy(state)
        delegateHolder.value.onDestroy()
    }

    
    /**
     * When newUser is null, the component for absentSession is used, so a bridge is still resolved
     * even when no user follows.
     */
    override fun onGlobalPreparing(oldUser: UserWithSession?, newUser: UserWithSession?) {
        BearLogger.infoTagged("LarkPermissionServiceProxy", "preparing")
        delegateHolder.value = resolveUserSessionComponent(
                serviceFactory.provideUserComponent(newUser?.session ?: absentSession),
                DocReportBridge::class.java)
    }

    override fun getBridgeMethods(): ArrayList<Class<out XBridgeMethod>> {
        return delegate.getBridgeMethods()
    }

    override fun publishDocReport(fm: FragmentManager, context: Context, hostContainer: Int, docUrl: String, pubParam: DocReportPubParam) {
        delegate.publishDocReport(fm, context, hostContainer, docUrl, pubParam)
    }

    /**
     * Unlike beforeUserDestroy, this goes through the proxy and not through delegateHolder.value.
     */
    override fun onDestroy() {
        delegate.onDestroy()
    }

    companion object
}
