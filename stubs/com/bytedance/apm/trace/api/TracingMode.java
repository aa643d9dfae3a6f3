// Stand-in for the APM SDK's tracing modes (no registry serves it): how a trace's spans are reported.
package com.bytedance.apm.trace.api;

public enum TracingMode {
    /** All spans of a trace are reported together when the trace ends. */
    BATCH
}
