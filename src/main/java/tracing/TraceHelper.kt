/*
 * Scopes the thread-local trace ID of TraceIdUtils around a block, either under a given ID or
 * under a fresh one, or captures the current ID into a TraceRunnable for another thread.
 */
package tracing

import android.content.Intent

fun getTraceIdFromIntent(intent: Intent?): String {
    // Yields "" when the intent or its extra is absent.
    return intent?.getStringExtra("===TRACE===") ?: ""
}

inline fun runWithTraceId(traceId: String, runnable: Runnable) {
    var old = ""
    try {
        old = TraceIdUtils.getTraceId()
        TraceIdUtils.restoreTraceId(traceId)
        runnable.run()
    } finally {
        // Puts back the earlier ID so an outer trace survives the block.
        TraceIdUtils.clearTraceId()
        TraceIdUtils.restoreTraceId(old)
    }
}

fun wrapWithTrace(runnable: Runnable): Runnable {
    val traceId = TraceIdUtils.getTraceId()
    return TraceRunnable(traceId, runnable)
}

inline fun <R> callWithTraceId(prefix: String, runnable: () -> R): R {
    try {
        TraceIdUtils.startTraceLog(prefix)
        return runnable()
    } finally {
        TraceIdUtils.clearTraceId()
    }
}

inline fun runWithNewTrace(runnable: Runnable) {
    try {
        TraceIdUtils.startTraceLog("")
        runnable.run()
    } finally {
        TraceIdUtils.clearTraceId()
    }
}

inline fun runLoggedWithTraceId(traceID: String, runnable: Runnable) {
    try {
        TraceIdUtils.startTraceLog(traceID)
        // Replaces the random ID that startTraceLog just set; afterwards the ID is cleared, not
        // restored.
        TraceIdUtils.restoreTraceId(traceID)
        runnable.run()
    } finally {
        TraceIdUtils.clearTraceId()
    }
}
