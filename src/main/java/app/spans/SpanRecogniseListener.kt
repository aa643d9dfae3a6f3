package app.spans

/** Receives the result of a span recognition request; its callers name no member. */
interface SpanRecogniseListener
