/*
 * Tests that a trace session gathers its spans and native spans and reports them as one JSON line
 * under the ApmAgent log tag after finishTrace. Reporting happens on TaskDispatcher, so each test
 * posts a latch task and waits for it, letting earlier posted work run before the log is read.
 * ShadowLog is cleared before each test so only that test's lines are counted.
 */
package trace2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dispatch.TaskDispatcher;

import com.bytedance.apm.trace.api.TracingMode;
import com.bytedance.apm.trace.model.cross.NativeSpan;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TraceSessionTest {

    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    private static void drainDispatcher() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskDispatcher.getInstance().post(done::countDown);
        // Fails the test if the dispatcher has not reached the latch within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private static List<String> reported() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ApmAgent")) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void aBatchTraceReportsItsSpansAndNativeSpansOnceItFinishes() throws Exception {
        TraceSession session = new TraceSession("chat_open", TracingMode.BATCH, true);
        session.begin();
        SpanHandle load = session.startSpan("load");
        load.addTag("from", "feed");
        load.begin();
        load.end();
        // The list holds a null between two native spans, yet the report has three spans: load
        // plus the two natives. So the null is skipped. "42" is the parent span id, given as a
        // string.
        session.addSpans("42", new ArrayList<>(Arrays.asList(new NativeSpan("decode", 10, 20), null, new NativeSpan("draw", 20, 30))));
        session.finishTrace();
        drainDispatcher();

        List<String> lines = reported();
        assertEquals(1, lines.size());
        String line = lines.get(0);
        assertTrue(line, line.startsWith("tracing "));
        // The line reads "tracing ", then the JSON, then " null null"; cutting at the last " null
        // null" leaves only the JSON.
        JSONObject trace = new JSONObject(line.substring("tracing ".length(), line.lastIndexOf(" null null")));
        assertEquals(session.getTraceId(), trace.getLong("trace_id"));
        assertEquals("chat_open", trace.getString("service"));
        JSONArray spans = trace.getJSONArray("spans");
        assertEquals(3, spans.length());
        assertEquals("load", spans.getJSONObject(0).getString("operation_name"));
        assertEquals("feed", spans.getJSONObject(0).getJSONObject("tags").getString("from"));
        // Only the first native span is hung under the given parent; the next keeps the root.
        assertEquals(42, spans.getJSONObject(1).getLong("parent_id"));
        assertEquals(trace.getLong("span_id"), spans.getJSONObject(2).getLong("parent_id"));
        // A native span keeps its own start time, 20 for draw.
        assertEquals(20, spans.getJSONObject(2).getLong("start_time"));
    }

    @Test
    public void spansOutsideTheRunningTraceAreRefusedAndADisabledSessionReportsNothing() throws Exception {
        // The third argument false makes the session report nothing, though begin and finishTrace
        // are still accepted.
        TraceSession session = new TraceSession("idle", TracingMode.BATCH, false);
        // Before begin and after finishTrace no trace is running, so startSpan returns null and
        // later native spans are not reported.
        assertNull(session.startSpan("early"));
        session.begin();
        session.finishTrace();
        assertNull(session.startSpan("late"));
        session.addSpans("1", new ArrayList<>(Arrays.asList(new NativeSpan("late_native", 1, 2))));
        drainDispatcher();
        assertTrue(reported().isEmpty());
    }
}
