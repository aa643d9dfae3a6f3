/*
 * Implements FilePolicyManager with no real policy handling. Building an instance fails in debug
 * builds. Otherwise, every call either does nothing or returns a fixed answer that permits the
 * action.
 */
package security.mock

import applock.FilePolicyManager
import chat.security.FilePolicyRequest
import com.ss.android.lark.security.compliance.api.model.filepolicy.AllowValidateResults
import com.ss.android.lark.security.compliance.api.model.filepolicy.AuthEntity
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyEvent
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyModel
import com.ss.android.lark.security.compliance.api.model.filepolicy.SecurityAction
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateCallback
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateConfig
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateLogInfo
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult
import com.ss.android.lark.utils.DebugBuildUtils
import com.ss.android.lark.utils.LarkContext
import security.action.SecurityActionListener

class MockConditionalAccessApi : FilePolicyManager {

    /**
     * Checks the build type through the application context during construction. A debug build
     * throws RuntimeException before any method can run, while release builds construct normally.
     */
    init {
        if (DebugBuildUtils.isDebugBuild(LarkContext.getApplication())) {
            throw RuntimeException(
                "Crash because u are using ConditionalAccessApiMock in debug mode, " +
                        "ConditionalAccessApiMock should not be used in release\n" +
                        "if u are developing miriza, please use " +
                        "LarkContext.getApplication().spiByDwarf(IConditionalAccessApi::class.java) " +
                        "instead, it works both in lark and miriza"
            )
        }
    }

    override fun setSecurityCallback(request: FilePolicyRequest) {
    }

    override fun reset() {

    }

    override fun addListener(listener: SecurityActionListener?) {

    }

    override fun removeListener(listener: SecurityActionListener?) {

    }

    /**
     * Always reports that no sync is running, since no policy data is ever fetched.
     */
    override fun isSyncing(): Boolean {
        return false
    }

    override fun applyPolicy(model: PolicyModel) {

    }

    /**
     * Every model matches and every validation returns the allow result, even though isEnabled
     * returns false, so callers are granted the action whatever the policy.
     */
    override fun matchesPolicy(model: PolicyModel): Boolean {
        return true
    }

    override fun validatePolicy(model: PolicyModel, entity: AuthEntity?, config: ValidateConfig?): ValidateResult {
        return AllowValidateResults.getAllowResult()
    }

    /**
     * Returns zero because no validation time is ever recorded.
     */
    override fun getLastValidateTime(): Long {
        return 0
    }

    override fun reportValidateLogs(logs: MutableList<ValidateLogInfo>) {

    }

    override fun executeAction(action: SecurityAction) {

    }

    override fun getSecurityIntentTag(): String {
        return ""
    }

    override fun setPolicyListener(listener: PolicyEvent) {

    }

    /**
     * The callback is never invoked, so a caller waiting on it gets no results.
     */
    override fun validatePolicies(
        models: Array<out PolicyModel>,
        entity: AuthEntity?,
        config: ValidateConfig?,
        callback: ValidateCallback
    ) {
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
