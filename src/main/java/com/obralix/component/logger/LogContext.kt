package com.obralix.component.logger

/** The logger that a record passes through, as its filters see it. */
class LogContext(val loggerName: String)
