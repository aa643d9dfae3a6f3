/*
 * Declares span creation and setters for parent id, start time, operation name and tags, each of
 * which returns a SpanHandle.
 */
package trace2;

/*
* 用来创建Span
 */
public interface SpanFactory {
    long getTimestamp();

    SpanHandle createSpan(String name);

    SpanHandle setParentId(long parentId);

    SpanHandle setStartTime(long startTime);

    SpanHandle setOperationName(String operationName);

    SpanHandle addTag(String key, String value);
}
