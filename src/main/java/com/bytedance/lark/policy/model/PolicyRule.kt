package com.bytedance.lark.policy.model

/** A rule: when its condition holds, its decision counts. */
data class PolicyRule(val condition: Condition, val decision: Decision)
