/*
 * Routes policy checks to one lazily made SecurityPolicyAuthManager. validatePolicy asks it and,
 * on a denial, passes each returned action to handleSecurityAction, which logs the action and
 * dispatches it as an InternalSecurityAction. handlePolicyModel puts policies in and tells the
 * listener. Before init, calls fall back to allowing, 0 or false, except getAuthManager, which
 * throws.
 */
package com.ss.android.lark.conditional.access.auth.v2

import android.content.Context
import com.ss.android.lark.conditional.access.network.model.response.DecisionData
import com.ss.android.lark.conditional.access.traffic.InternalSecurityAction
import com.ss.android.lark.conditional.access.traffic.RegulateDispatcher
import com.ss.android.lark.security.compliance.api.model.filepolicy.AllowValidateResults
import com.ss.android.lark.security.compliance.api.model.filepolicy.AuthEntity
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyEvent
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyModel
import com.ss.android.lark.security.compliance.api.model.filepolicy.SecurityAction
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateCallback
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateConfig
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateLogInfo
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject
import securitypolicy.SecurityPolicyGateway

/**
 * The security policy gateway over [SecurityPolicyAuthManager]. Until [init] runs (the policy
 * component is switched off) nothing is restricted: every check is allowed. A denied check carries
 * out its actions unless the config says not to.
 */
object SecurityPolicyAuthFacade : SecurityPolicyGateway {

    private const val TAG = "SecurityPolicy_AuthFacade"

    @Volatile
    private var manager: SecurityPolicyAuthManager? = null

    @Volatile
    private var listener: PolicyEvent? = null

    /**
     * Keeps the first manager, so later init calls leave its policies in place.
     */
    override fun init(context: Context) {
        if (manager == null) {
            manager = SecurityPolicyAuthManager()
        }
    }

    override fun getAuthManager(): SecurityPolicyAuthManager =
        manager ?: throw IllegalStateException("security policy not initialised")

    override fun validatePolicy(policyModel: PolicyModel?, entity: AuthEntity?, config: ValidateConfig?): ValidateResult {
        val client = manager
        // A null model is allowed, just as any model is when the gateway has no manager.
        if (policyModel == null || client == null) {
            return AllowValidateResults.getAllowResult()
        }
        // A non-null entity replaces the model's own entity in the check.
        val result = client.validate(policyModel, entity)
        // A null config runs the actions; only ignoreSecurityOperate set to true skips them, and
        // the denied result is returned either way.
        if (!result.isAllow() && config?.ignoreSecurityOperate != true) {
            result.actions.forEach { handleSecurityAction(it, "VALIDATE") }
        }
        return result
    }

    override fun validatePolicies(
        polices: Array<PolicyModel?>?,
        entity: AuthEntity?,
        config: ValidateConfig?,
        callback: ValidateCallback?
    ) {
        // A null array gives an empty list, and a null element yields an allow result. Results
        // keep the input order, and the callback runs synchronously.
        val results = polices.orEmpty().map { validatePolicy(it, entity, config) }
        callback?.onResult(results)
    }

    @Deprecated("not recommended function")
    override fun handlePolicyModel(policyModel: PolicyModel?) {
        // Before init the policy is dropped silently and the listener is not told.
        val client = manager ?: return
        policyModel ?: return
        client.updatePolicy(policyModel)
        // The listener hears only after the policy is in force.
        listener?.onPolicyUpdated()
    }

    /**
     * Falls back to 0 before init; otherwise gives the manager's ttl, which is 600000 ms by
     * default.
     */
    override fun getTimeout(): Long = manager?.ttl ?: 0L

    override fun logValidateInfo(logs: List<ValidateLogInfo>?) {
        // Sends one statistics event per log entry; a null entity makes org.json drop the
        // entity_type key.
        logs.orEmpty().forEach {
            Statistics.sendEvent(
                "scs_file_policy_validate",
                JSONObject()
                    .put("point_key", it.pointKey)
                    .put("result", it.result.name)
                    .put("entity_type", it.entity?.entityType)
                    .put("time", it.time)
            )
        }
    }

    override fun setListener(listener: PolicyEvent?) {
        this.listener = listener
    }

    override fun isPolicyValid(policyModel: PolicyModel?): Boolean =
        policyModel != null && manager?.isPolicyValid(policyModel) == true

    override fun handleSecurityAction(securityActions: SecurityAction?, from: String?) {
        securityActions ?: return
        ScsLogger.info(TAG, "handle action:${securityActions.name} from:$from")
        // The action's name and params are copied into a DecisionData.Action for the dispatcher.
        RegulateDispatcher.dispatch(
            InternalSecurityAction(DecisionData.Action(securityActions.name, securityActions.params))
        )
    }
}
