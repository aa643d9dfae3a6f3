/*
 * Two-call contract: request span recognition for text, with trace id, force flag, source and
 * timeout, answered through a listener; and report clicks on a recognised result.
 */
package span.urlparse;

import com.ss.android.lark.widget.span.RecogniseSpansResult;

import app.spans.SpanRecogniseListener;

import java.util.Map;

public interface RecogniseSpansHandler {
    void getRecogniseSpansResult(String traceId, String text, boolean forceUpdate, String source, Long timeOut, SpanRecogniseListener urlParseListener);
    void sendUrlParseClick(String traceId, RecogniseSpansResult recogniseSpansResult, Map<String, String> params);
}
