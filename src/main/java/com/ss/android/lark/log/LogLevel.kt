package com.ss.android.lark.log

/** How much a log line matters. */
enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
