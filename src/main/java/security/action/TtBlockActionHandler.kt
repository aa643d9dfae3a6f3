/*
 * Handles actions named TT_BLOCK by only logging an error that includes the action's current
 * action.
 */
package security.action

import com.ss.android.lark.conditional.access.traffic.InternalSecurityAction
import com.ss.android.lark.security.compliance.infra.log.ScsLogger

class TtBlockActionHandler : InternalActionHandler {

    companion object {
        const val ACTION_TT_BLOCK = "TT_BLOCK"
    }

    override val handlerName: String = "TTBlockActionHandler"

    /**
     * Policy type and level stay at ANY, so the name alone decides a match.
     */
    override val conditions: List<ActionMatchRule> = listOf(
            ActionMatchRule(AccurateMatchCondition(ACTION_TT_BLOCK))
    )

    /**
     * The log line is the only effect of a match.
     */
    override fun handleAction(action: InternalSecurityAction) {
        ScsLogger.e(
            "SecurityPolicy_TTBlockActionHandler",
            "hit TT control, action:${action.currentAction}"
        )
    }
}
