package com.obralix.component.logger

/** One log line on its way to the log: its tag and its text, which filters may rewrite. */
class LogRecord(val tag: String, var message: String)
