/*
 * Routes actions named FALLBACK_COMMON to the security policy dialog manager's file policy
 * handling.
 */
package security.action

import com.ss.android.lark.conditional.access.nopermission.manager.SecurityPolicyDialogActionManager
import com.ss.android.lark.conditional.access.traffic.InternalSecurityAction

/**
 * 处理使用降级面板的安全行为
 */
class DowngradeActionHandler : InternalActionHandler {

    override val handlerName: String = "DowngradeActionHandler"

    override val conditions: List<ActionMatchRule> = listOf(
            ActionMatchRule(AccurateMatchCondition("FALLBACK_COMMON"))
    )

    /**
     * Passes the action on unchanged together with the fixed code 6; this handler keeps no state
     * of its own.
     */
    override fun handleAction(action: InternalSecurityAction) {
        SecurityPolicyDialogActionManager.instance.handleFilePolicyAction(
            6,
            action
        )
    }
}
