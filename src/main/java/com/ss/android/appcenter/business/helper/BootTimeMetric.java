// The workplace app center's start-up timing: the time each named step was reached.
package com.ss.android.appcenter.business.helper;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BootTimeMetric {
    /**
     * The single shared instance; the private constructor stops any other from being made.
     */
    public static final BootTimeMetric instance = new BootTimeMetric();

    /**
     * A concurrent map, so steps can be recorded from several threads. Recording a step again
     * overwrites its earlier time, and a null step name throws.
     */
    private final Map<String, Long> steps = new ConcurrentHashMap<>();

    private BootTimeMetric() {
    }

    public void recordStep(String step) {
        // elapsedRealtime counts from boot, including deep sleep.
        steps.put(step, SystemClock.elapsedRealtime());
    }

    /** When [step] was reached (ms since boot), or null. */
    public Long getStepTime(String step) {
        return steps.get(step);
    }
}
