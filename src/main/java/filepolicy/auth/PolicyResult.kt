/*
 * FilePolicyServiceImpl.check creates one of these for every answer, allow or deny. Nothing here
 * runs on its own; callers decide when to report and when to act.
 */
package filepolicy.auth

import applock.FilePolicyManager
import com.ss.android.lark.security.compliance.api.model.filepolicy.AuthEntity
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateLogInfo
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult

/**
 * A file policy's answer as the security SDK gave it, with the policy manager that gave it: the
 * user's operation is reported to it, and the actions the policy decided (e.g. the denial
 * dialog) are carried out by it.
 */
class PolicyResult(
    val validateResult: ValidateResult,
    private val entity: AuthEntity?,
    private val manager: FilePolicyManager,
) {
    fun reportUserOperate() {
        // A result with no pointKey is still reported, under an empty key, together with its
        // result and the checked entity.
        manager.reportValidateLogs(listOf(ValidateLogInfo(validateResult.pointKey ?: "", validateResult.result, entity)))
    }

    fun handleAction() {
        // Runs the actions in the order the SDK returned them; an empty list does nothing.
        validateResult.actions.forEach { manager.executeAction(it) }
    }
}
