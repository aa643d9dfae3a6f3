/*
 * Describes one policy by ID, name and version, with a flag for whether it was executed and its
 * rule group result.
 */
package policy.evaluate

import com.google.gson.annotations.SerializedName

/**
 * ruleGroupResult is nullable, so a policy can be held without any rule group result.
 */
data class PolicyInfo(
    @SerializedName("policyID")
    val policyID: String,

    @SerializedName("policyName")
    val policyName: String,

    @SerializedName("version")
    val version: String,

    @SerializedName("isExecuted")
    val isExecuted: Boolean,

    @SerializedName("ruleGroupResult")
    val ruleGroupResult: RuleGroupResult?

)
