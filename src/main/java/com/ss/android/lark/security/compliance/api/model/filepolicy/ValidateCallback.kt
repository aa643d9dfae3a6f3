package com.ss.android.lark.security.compliance.api.model.filepolicy

/**
 * Takes the results of checking several policies, one per policy, in their order.
 */
fun interface ValidateCallback {
    fun onResult(results: List<ValidateResult>)
}
