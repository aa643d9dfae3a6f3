package com.norriren.component.safemode.v1.restart

/**
 * The run of crashes that came soon after start, until expiredTime.
 */
data class StartExceptionInfo(
    var expiredTime: Long = 0,
    var continualExceptionCount: Int = 0,
    var lastException: LastException? = null
)
