/*
 * Handles the two DLP content actions, detecting and sensitive, by only logging an error that
 * includes the action's current action; it does nothing else.
 */
package security.action

import com.ss.android.lark.conditional.access.traffic.InternalSecurityAction
import com.ss.android.lark.security.compliance.infra.log.ScsLogger

/**
 * 处理DLP安全行为
 */
class DlpActionHandler : InternalActionHandler {

    companion object {
        const val ACTION_DLP_DETECTING = "DLP_CONTENT_DETECTING"
        const val ACTION_DLP_SENSITIVE = "DLP_CONTENT_SENSITIVE"
    }

    override val handlerName: String = "DLPActionHandler"

    /**
     * Policy type and level default to ANY, so only the action name decides a match.
     */
    override val conditions: List<ActionMatchRule> = listOf(
        ActionMatchRule(AccurateMatchCondition(ACTION_DLP_DETECTING)),
        ActionMatchRule(AccurateMatchCondition(ACTION_DLP_SENSITIVE))
    )

    override fun handleAction(action: InternalSecurityAction) {
        ScsLogger.e(
            "SecurityPolicy_DLPActionHandler",
            "hit DLP control, action:${action.currentAction}"
        )
    }
}
