/*
 * Declares the hook every log filter implements; it receives the record itself, whose message is
 * mutable, rather than a copy.
 */
package com.obralix.component.logger.api

import com.obralix.component.logger.LogContext
import com.obralix.component.logger.LogRecord

/** Sees each record before it is written: may change it, and answers whether to keep it. */
interface LogFilter {
    fun accept(context: LogContext, record: LogRecord): Boolean
}
