package com.bytedance.lark.policy.model

/** A condition, held as its expression. */
data class Condition(val condition: String)
