package com.norriren.component.safemode.v1.config

import com.norriren.component.safemode.v1.base.BaseExceptionInfo

/**
 * A crash that safe mode knows, as the settings describe it: an empty or zero field matches any
 * value. externalInfo is the JSON that the action reads.
 */
data class CrashProfile(
    var type: BaseExceptionInfo.Type = BaseExceptionInfo.Type.JAVA,
    var appVersion: String? = null,
    var updateVersion: Int = 0,
    var osVersion: Int = 0,
    var threadName: String? = null,
    var processName: String? = null,
    var detailMessage: String? = null,
    var throwableClassName: String? = null,
    var clazzName: String? = null,
    var methodName: String? = null,
    var externalInfo: String? = null
)
