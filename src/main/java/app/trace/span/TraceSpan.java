/*
 * Defines a root span: begin and end take the session's times, and two factories make child spans,
 * one for live timing and one for times recorded later.
 */
package app.trace.span;

import trace2.SpanHandle;
import trace2.SpanTimingRecorder;

/** The root span of a trace session: it begins and ends with the session and holds its child spans. */
public interface TraceSpan {
    void begin(long startTime);

    /** A child span that the caller begins and ends. */
    SpanHandle createSpan(String name);

    /** A child span that was timed elsewhere (a native span); its times are recorded afterwards. */
    SpanTimingRecorder createRecordedSpan(String name);

    void end(long endTime);
}
