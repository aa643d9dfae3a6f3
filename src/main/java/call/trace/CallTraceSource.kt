package call.trace

/** Where a call's trace comes from: names the source that a presenter's view model is bound to. */
interface CallTraceSource
