package security.policy

import security.action.AccurateMatchCondition
import security.action.ActionMatchRule
import security.action.InternalActionHandler
import com.ss.android.lark.conditional.access.nopermission.manager.SecurityPolicyDialogActionManager
import com.ss.android.lark.conditional.access.traffic.InternalSecurityAction
import com.ss.android.lark.conditional.access.utils.isRiskInterceptDialogEnabled
import com.ss.android.lark.security.compliance.infra.log.ScsLogger

/**
 * dialog场景：当containerType="dialog"时且type是ACCESS_CONTROL_ACTION_COMMON
 */
class TnsDialogActionHandler : InternalActionHandler {
    companion object {
        private const val TAG = "SecurityPolicy_TnsDialogActionHandler"
        private const val DLP_CONTAINER_TYPE_DIALOG = "dialog"

        /**
         * This is the minimum gap in milliseconds: 1000 * 5 = 5000, so an action arriving 4999 ms
         * after the last shown dialog is dropped.
         */
        private const val MIN_DELTA_TIME = 1000 * 5
        private const val HANDLER_NAME = "TnsDialogActionHandler"
        private const val EVENT_TYPE = 91
    }

    override val handlerName: String = HANDLER_NAME

    /**
     * An action is handled only when its values exactly equal both strings in this single rule.
     */
    override val conditions = listOf(
        ActionMatchRule(
            AccurateMatchCondition("ACCESS_CONTROL_ACTION_COMMON"),
            AccurateMatchCondition("DEFAULT_PLATFORM_POLICY_SET")
        )
    )

    /**
     * Zero means no dialog has been shown yet by this instance, so the first qualifying action
     * passes the interval check.
     */
    private var lastShowTime: Long = 0

    /**
     * Checks run in a fixed order (feature switch, container type, interval, custom text), and any
     * failed check logs and returns without showing a dialog.
     */
    override fun handleAction(action: InternalSecurityAction) {
        // 未打开触达拦截开关 不进行处理
        if (!isRiskInterceptDialogEnabled()) {
            ScsLogger.e(TAG, "riskInterceptDialogHandlerEnabled is false")
            return
        }

        // containerType 必须是"dialog"
        val containerType =
            action.currentAction.params["containerType"] as String?
        if (containerType != DLP_CONTAINER_TYPE_DIALOG) {
            ScsLogger.w(TAG, "handleAction() containerType is not $DLP_CONTAINER_TYPE_DIALOG, containerType: $containerType")
            return
        }

        // 弹窗显示必须间隔5s
        if (lastShowTime + MIN_DELTA_TIME > System.currentTimeMillis()) {
            ScsLogger.e(TAG, "handleAction() dialog interval is less than ${MIN_DELTA_TIME / 1000}s")
            return
        }
        // The timestamp is recorded before the custom-content check, so an action with empty
        // content still blocks dialogs for the next 5 s.
        lastShowTime = System.currentTimeMillis()

        // 是否存在自定义文案
        val customMsg =
            action.currentAction.params["securityCustomizedContent"] as String? ?: ""
        // A missing value and an empty string are treated alike, because the null case falls back
        // to "".
        if (customMsg.isEmpty()) {
            ScsLogger.w(TAG, "handleAction() securityCustomizedContent is empty")
            return
        }

        // The dialog request is forwarded only here, with EVENT_TYPE and the whole action.
        SecurityPolicyDialogActionManager.instance.handleFilePolicyAction(
            EVENT_TYPE,
            action
        )
    }
}
