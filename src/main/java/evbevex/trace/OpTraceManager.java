/*
 * Creates one instance eagerly, whose root trace gets a random UUID once per process. Sub traces
 * are numbered from a shared atomic counter, so concurrent callers get distinct ids. Traces wraps
 * the same instance for static calls.
 */
package evbevex.trace;

import com.ss.android.lark.evbevex.trace.OPTrace;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The traces of the workplace's monitor events: one root trace for the app's run, and sub traces
 * under it (each call gives the next one), so that a page load's events can be told apart and
 * still joined.
 */
public final class OpTraceManager {
    public static final OpTraceManager instance = new OpTraceManager();

    private final OPTrace rootTrace = new OPTrace(UUID.randomUUID().toString());
    private final AtomicInteger subCount = new AtomicInteger();

    private OpTraceManager() {
    }

    public OPTrace getRootTrace() {
        return rootTrace;
    }

    public OPTrace getSubTrace() {
        // If the root's tracing id is R, the first call yields R.1 and the next R.2; every call
        // builds a new OPTrace.
        return new OPTrace(rootTrace.getTracingID() + "." + subCount.incrementAndGet());
    }

    /** The same traces, reached without the instance. */
    public static final class Traces {
        private Traces() {
        }

        public static OPTrace getRootTrace() {
            return instance.getRootTrace();
        }

        public static OPTrace getSubTrace() {
            return instance.getSubTrace();
        }
    }
}
