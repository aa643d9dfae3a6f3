/*
 * Exposes a trace context and creates core spans, and is marked deprecated in favour of
 * OPTraceService.
 */
package trace.api;

import com.ss.android.lark.optrace.api.TracingCoreSpan;

import tracecontext.TraceContext;

@kotlin.Deprecated(message = "this is deprecated,use OPTraceService")
public interface TracingSpanProvider {
    TraceContext getTraceContext();
    TracingCoreSpan generateSpan();
}
