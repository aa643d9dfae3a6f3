package trace2;

/*
记录 Span 的耗时
 */
public interface SpanTimingRecorder extends SpanFactory {

    /**
     * Stores the start and finish timestamps of an already-finished span.
     */
    void recordTimes(long startTime, long finishTime);
}
