package com.bytedance.lark.policy.model

/** A rule's decision: its effect (PERMIT, DENY ...) and the actions that go with it under their conditions. */
data class Decision(val effect: String, val actions: List<ConditionAction>? = null)
