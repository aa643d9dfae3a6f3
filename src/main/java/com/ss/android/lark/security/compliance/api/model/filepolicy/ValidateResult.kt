/*
 * An immutable answer; isAllow is true only for ALLOW, so an UNKNOWN answer counts as not allowed
 * there, just as DENY does.
 */
package com.ss.android.lark.security.compliance.api.model.filepolicy

/**
 * The answer of a policy check: allowed or denied, the policy point it is for, and the actions
 * to carry out (e.g. the denial dialog).
 */
class ValidateResult @JvmOverloads constructor(
    val result: Result,
    val pointKey: String? = null,
    val actions: List<SecurityAction> = emptyList(),
) {
    enum class Result { ALLOW, DENY, UNKNOWN }

    fun isAllow(): Boolean = result == Result.ALLOW
}
