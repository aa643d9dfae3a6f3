package com.ss.android.lark.ug.scheduler.common.exception

/** A scheduler rule that can't be evaluated. */
class RuleException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
