package tracecontext

/** The trace that the current work belongs to, as a trace provider hands it on. */
interface TraceContext
