/*
 * Checks the sidebar gate against a user component's session and logs the answer before returning
 * it.
 */
package sidebar.gate

import app.ui4.UserComponent
import gating.SidebarGate
import kotlin.jvm.JvmStatic
import log3.BearLogger

object SidebarTalreRel {
    @JvmStatic
    fun isSidebarEnable(userComponent: UserComponent = UserComponent()): Boolean {
        val enable = SidebarGate.isEnabled(userComponent.session)
        BearLogger.infoTagged("ContentWidgetFeatureGatingV2","isSidebarEnable()...enable = $enable")
        return enable
    }
}
