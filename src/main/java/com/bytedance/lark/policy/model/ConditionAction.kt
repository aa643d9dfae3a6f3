package com.bytedance.lark.policy.model

/** Actions that a decision carries when their condition holds. */
data class ConditionAction(val condition: Condition, val actions: List<String>)
