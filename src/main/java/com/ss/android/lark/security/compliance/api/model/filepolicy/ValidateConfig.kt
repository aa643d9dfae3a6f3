package com.ss.android.lark.security.compliance.api.model.filepolicy

/**
 * How a policy check runs: whether it may answer from the cache, whether the action it decides
 * is carried out (e.g. a denial dialog shown), and how long it may wait (ms).
 */
class ValidateConfig @JvmOverloads constructor(
    val ignoreCache: Boolean = false,
    val ignoreSecurityOperate: Boolean = false,
    val timeoutMillis: Long = 0L,
)
