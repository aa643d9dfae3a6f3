/*
 * Returns one shared allow result, with no point key and no actions, instead of building one for
 * each check.
 */
package com.ss.android.lark.security.compliance.api.model.filepolicy

/** The answer of a check that nothing restricts: allowed, with no action to carry out. */
object AllowValidateResults {
    private val ALLOW = ValidateResult(ValidateResult.Result.ALLOW)

    @JvmStatic
    fun getAllowResult(): ValidateResult = ALLOW
}
