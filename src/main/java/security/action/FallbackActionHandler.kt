/*
 * Hands actions named UNIVERSAL_FALLBACK_COMMON straight to FallbackActionManager; policy type and
 * level stay at ANY, so any action with that name matches whatever its other fields hold.
 */
package security.action

import com.ss.android.lark.conditional.access.nopermission.manager.FallbackActionManager
import com.ss.android.lark.conditional.access.traffic.InternalSecurityAction

/**
 * 处理统一降级面板的安全行为
 */
class FallbackActionHandler : InternalActionHandler {

    override val handlerName: String = "FallbackActionHandler"

    override val conditions: List<ActionMatchRule> = listOf(
            ActionMatchRule(AccurateMatchCondition("UNIVERSAL_FALLBACK_COMMON"))
    )

    override fun handleAction(action: InternalSecurityAction) {
        FallbackActionManager.handleFallbackAction(action)
    }
}
