package com.norriren.component.safemode.v1.restart

/**
 * The run of crashes that came later than start-up, until expiredTime.
 */
data class CommonExceptionInfo(
    var expiredTime: Long = 0,
    var continualExceptionCount: Int = 0,
    var lastException: LastException? = null
)
