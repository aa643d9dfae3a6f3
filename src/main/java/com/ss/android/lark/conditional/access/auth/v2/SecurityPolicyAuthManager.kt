/*
 * Keeps a map from each point key to its policy and the time it was put in. isPolicyValid reads
 * that map with an age check and an entity check, and validate turns the check into either a deny
 * with the fallback action or an allow.
 */
package com.ss.android.lark.conditional.access.auth.v2

import com.ss.android.lark.security.compliance.api.model.filepolicy.AuthEntity
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyModel
import com.ss.android.lark.security.compliance.api.model.filepolicy.SecurityAction
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult
import java.util.concurrent.ConcurrentHashMap

/**
 * The policy client: the policies in force, one per policy point (a policy with an entity covers
 * only entities of that type). A policy lapses [ttl] ms after it was handed down, unless handed
 * down again. A point that a policy covers is denied, with the unified fallback action; any other
 * is allowed.
 */
class SecurityPolicyAuthManager(val ttl: Long = DEFAULT_TTL) {

    /**
     * A concurrent map, so updates and checks may run on different threads; lapsed entries stay
     * until their point is updated.
     */
    private val policies = ConcurrentHashMap<String, Pair<Long, PolicyModel>>()

    /** Puts the policy in force for its point, replacing the one before. */
    fun updatePolicy(policy: PolicyModel) {
        policies[policy.pointKey] = System.currentTimeMillis() to policy
    }

    /** Whether a policy in force covers the model's point and entity. */
    fun isPolicyValid(model: PolicyModel): Boolean {
        val (since, policy) = policies[model.pointKey] ?: return false
        // Age is measured in wall-clock ms. With the default ttl, a policy put in at 1000 still
        // holds at 600999 and lapses at 601000.
        if (System.currentTimeMillis() - since >= ttl) {
            return false
        }
        // A policy without an entity covers every entity at its point.
        val type = policy.entity?.entityType ?: return true
        return model.entity?.entityType == type
    }

    fun validate(model: PolicyModel, entity: AuthEntity?): ValidateResult {
        // A non-null entity argument overrides the model's own entity.
        val target = PolicyModel(model.pointKey, entity ?: model.entity)
        return if (isPolicyValid(target)) {
            ValidateResult(ValidateResult.Result.DENY, target.pointKey, listOf(SecurityAction(ACTION_FALLBACK)))
        } else {
            ValidateResult(ValidateResult.Result.ALLOW, target.pointKey)
        }
    }

    companion object {
        const val DEFAULT_TTL = 10 * 60 * 1000L
        const val ACTION_FALLBACK = "UNIVERSAL_FALLBACK_COMMON"
    }
}
