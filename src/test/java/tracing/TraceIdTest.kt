/*
 * Tests the trace id helpers. wrapWithTrace carries the caller's id into a task run on another
 * thread, runWithTraceId sets an id for one block and then restores the outer one, and
 * TraceIdLogFilter prefixes log messages with contextID: and the id.
 */
package tracing

import com.obralix.component.logger.LogContext
import com.obralix.component.logger.LogRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Executors

class TraceIdTest {

    /**
     * Clears the id after each test, so one test's id never carries into the next.
     */
    @After
    fun clear() = TraceIdUtils.clearTraceId()

    @Test
    fun aWrappedTaskRunsUnderItsCallersTraceIdAndLogsCarryIt() {
        TraceIdUtils.setTraceId("abc")
        var seen = ""
        var logged = ""
        val task = wrapWithTrace {
            seen = TraceIdUtils.getTraceId()
            val record = LogRecord("tag", "hello")
            TraceIdLogFilter.accept(LogContext("main"), record)
            logged = record.message
        }
        Executors.newSingleThreadExecutor().submit(task).get()
        assertEquals("abc", seen)
        assertEquals("contextID:abc hello", logged)
    }

    @Test
    fun runWithTraceIdRestoresTheOuterIdAndIdsNestUnderTheirParent() {
        TraceIdUtils.setTraceId("outer")
        runWithTraceId("inner") { assertEquals("inner", TraceIdUtils.getTraceId()) }
        assertEquals("outer", TraceIdUtils.getTraceId())

        val child = TraceIdUtils.createTraceId()
        // A created id is the current id, an underscore and ten lowercase hex digits. The prefix
        // is the part before the first underscore.
        assertTrue(child, Regex("outer_[0-9a-f]{10}").matches(child))
        assertEquals("a1", TraceIdUtils.getTraceIdPrefix("a1_b2_c3"))
        // An empty id is not set, so the current id stays.
        TraceIdUtils.setOrKeepTraceId("")
        assertEquals("outer", TraceIdUtils.getTraceId())

        val record = LogRecord("tag", "plain")
        TraceIdUtils.clearTraceId()
        // With no id set, the filter leaves the message untouched.
        TraceIdLogFilter.accept(LogContext("main"), record)
        assertEquals("plain", record.message)
    }
}
