package com.norriren.component.safemode.v1.restart

import com.norriren.component.safemode.v1.base.BaseExceptionInfo

/**
 * The last crash of a run, with the app, system and network it happened on.
 */
data class LastException(
    var crash: String? = null,
    override var exceptionTime: Long = 0,
    var type: BaseExceptionInfo.Type = BaseExceptionInfo.Type.JAVA,
    var appVersion: String? = null,
    var updateVersion: Int = 0,
    var osVersion: Int = 0,
    var networkType: String? = null,
    var threadName: String? = null
) : BaseExceptionInfo()
