package com.ss.android.lark.security.compliance.api.model.filepolicy

/**
 * One check to report: the policy point, the entity, the result and when it was checked (ms).
 */
class ValidateLogInfo @JvmOverloads constructor(
    val pointKey: String,
    val result: ValidateResult.Result,
    val entity: AuthEntity? = null,
    val time: Long = System.currentTimeMillis(),
)
