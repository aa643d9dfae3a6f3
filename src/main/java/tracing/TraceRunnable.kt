/*
 * Runnable that runs its delegate under the trace ID captured when it was built, then restores the
 * running thread's previous ID.
 */
package tracing

class TraceRunnable constructor(private val trace: String, private val delegate: Runnable) : Runnable {

    override fun run() {
        var old = ""
        try {
            old = TraceIdUtils.getTraceId()
            TraceIdUtils.restoreTraceId(trace)
            delegate.run()
        } finally {
            TraceIdUtils.clearTraceId()
            TraceIdUtils.restoreTraceId(old)
        }
    }
}
