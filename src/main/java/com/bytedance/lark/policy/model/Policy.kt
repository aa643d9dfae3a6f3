package com.bytedance.lark.policy.model

/**
 * A policy: its rules, combined by combineAlgorithm into the policy's decision, and the factor
 * groups its expressions refer to.
 */
data class Policy(
    val id: String,
    val name: String,
    val version: String,
    val type: String,
    val combineAlgorithm: String,
    val rules: List<PolicyRule>,
    val refFactors: List<String> = emptyList()
)
