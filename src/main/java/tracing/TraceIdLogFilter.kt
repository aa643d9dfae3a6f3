/*
 * Log filter that prefixes a record's message with "contextID:" and the current thread's trace ID
 * when one is set; it never drops a record.
 */
package tracing

import com.obralix.component.logger.LogContext
import com.obralix.component.logger.LogRecord
import com.obralix.component.logger.api.LogFilter

object TraceIdLogFilter : LogFilter {

    override fun accept(context: LogContext, record: LogRecord): Boolean {
        val traceId = TraceIdUtils.getTraceId()
        if (traceId != "") {
            record.message = "contextID:$traceId ${record.message}"
        }
        return true
    }
}
