package com.ss.android.lark.ug.scheduler.common.exception

/**
 * A failure of the reach scheduler: the monitor metric it is reported under, its error code and
 * any extra entries for the report.
 */
open class SchedulerException(
    val metricKey: String,
    val errorCode: String,
    message: String? = null,
    val extraInfo: Map<String, Any?>? = null
) : Exception(message)
