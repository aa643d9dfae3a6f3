package com.ss.android.lark.conditional.access.auth.v2

import com.ss.android.lark.security.compliance.api.model.filepolicy.AuthEntity
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyModel
import com.ss.android.lark.security.compliance.api.model.filepolicy.SecurityAction
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateConfig
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult
import java.util.concurrent.ConcurrentHashMap

/**
 * The policy client: the policies in force, one per policy point (a policy with an entity covers
 * only entities of that type), and the answers given, kept for [ttl] ms. A point that a policy
 * covers is denied, with the unified fallback action; any other is allowed.
 */
class SecurityPolicyAuthManager(val ttl: Long = DEFAULT_TTL, private val clock: () -> Long = System::currentTimeMillis) {

    private val policies = ConcurrentHashMap<String, PolicyModel>()
    private val answers = ConcurrentHashMap<String, Pair<Long, ValidateResult>>()

    /** Puts the policy in force for its point (replacing the one before) and drops the answers given. */
    fun updatePolicy(policy: PolicyModel) {
        policies[policy.pointKey] = policy
        answers.clear()
    }

    /** Whether a policy in force covers the model's point and entity. */
    fun isPolicyValid(model: PolicyModel): Boolean {
        val policy = policies[model.pointKey] ?: return false
        val type = policy.entity?.entityType ?: return true
        return model.entity?.entityType == type
    }

    fun validate(model: PolicyModel, entity: AuthEntity?, config: ValidateConfig?): ValidateResult {
        val target = PolicyModel(model.pointKey, entity ?: model.entity)
        val key = listOf(target.pointKey, target.entity?.entityType, target.entity?.entityId, target.entity?.operation)
            .joinToString("|")
        val now = clock()
        if (config?.ignoreCache != true) {
            answers[key]?.takeIf { now - it.first < ttl }?.let { return it.second }
        }
        val result = if (isPolicyValid(target)) {
            ValidateResult(ValidateResult.Result.DENY, target.pointKey, listOf(SecurityAction(ACTION_FALLBACK)))
        } else {
            ValidateResult(ValidateResult.Result.ALLOW, target.pointKey)
        }
        answers[key] = now to result
        return result
    }

    companion object {
        const val DEFAULT_TTL = 10 * 60 * 1000L
        const val ACTION_FALLBACK = "UNIVERSAL_FALLBACK_COMMON"
    }
}
