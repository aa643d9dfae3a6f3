package com.ss.android.lark.security.compliance.api.model.filepolicy

/**
 * What a policy decided is to be done: the action's name (e.g. a denial dialog) and its params.
 */
class SecurityAction @JvmOverloads constructor(
    val name: String,
    val params: Map<String, String> = emptyMap(),
)
