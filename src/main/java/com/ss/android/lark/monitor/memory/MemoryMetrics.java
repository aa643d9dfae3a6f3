/*
 * A plain record whose fields the monitor fills in. diff subtracts a baseline field by field to
 * show what a scene grew or freed, and toString prints the result for logs.
 */
package com.ss.android.lark.monitor.memory;

/**
 * One reading of this process's memory, in whole MB, with the count of GCs so far and of the times
 * the Java heap reached its top while it was the baseline of a scene.
 */
public class MemoryMetrics {
    public final long createTime = System.currentTimeMillis();
    public int javaHeapMB;
    public int nativeHeapMB;
    public int maxMemMB;
    public int totalMemMB;
    public int gcCount;
    public int reachTopCount;

    /** This reading less an earlier one: what grew since (negative: what was freed). */
    public MemoryMetrics diff(MemoryMetrics earlier) {
        // Its createTime is the moment diff runs, not the time of either reading.
        MemoryMetrics diff = new MemoryMetrics();
        // For example, 140 MB now against a 100 MB baseline gives +40, and 80 against 100 gives
        // -20.
        diff.javaHeapMB = javaHeapMB - earlier.javaHeapMB;
        diff.nativeHeapMB = nativeHeapMB - earlier.nativeHeapMB;
        // The limit is this reading's own value, not a difference.
        diff.maxMemMB = maxMemMB;
        diff.totalMemMB = totalMemMB - earlier.totalMemMB;
        diff.gcCount = gcCount - earlier.gcCount;
        diff.reachTopCount = reachTopCount - earlier.reachTopCount;
        return diff;
    }

    @Override
    public String toString() {
        return "{javaHeap=" + javaHeapMB + "MB, nativeHeap=" + nativeHeapMB + "MB, total=" + totalMemMB
            + "MB, max=" + maxMemMB + "MB, gcCount=" + gcCount + ", reachTopCount=" + reachTopCount + "}";
    }
}
