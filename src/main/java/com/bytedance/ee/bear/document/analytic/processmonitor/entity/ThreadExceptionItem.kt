/*
 * A value holder for one sampled thread, in which every field may be null.
 */
package com.bytedance.ee.bear.document.analytic.processmonitor.entity

/** One thread of a sample: its name, CPU time (clock ticks) and scheduler state; the id when known. */
data class ThreadExceptionItem(
    val threadName: String?,
    val threadCpuTime: Long?,
    val state: String?,
) {
    /**
     * Declared outside the constructor, so the data class's equals, hashCode and toString ignore
     * it.
     */
    var threadId: Int? = null
}
