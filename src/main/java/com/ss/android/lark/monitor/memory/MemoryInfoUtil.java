/*
 * Reads the Java heap in use as total minus free memory, cut down to whole MB: 10.9 MB in use
 * gives 10.
 */
package com.ss.android.lark.monitor.memory;

/** This process's memory, as the monitors read it. */
public final class MemoryInfoUtil {
    private static final long MB = 1024L * 1024L;

    private MemoryInfoUtil() {
    }

    /** The Java heap in use, in whole MB. */
    public static int getUsedJavaHeapMB() {
        Runtime runtime = Runtime.getRuntime();
        return (int) ((runtime.totalMemory() - runtime.freeMemory()) / MB);
    }
}
