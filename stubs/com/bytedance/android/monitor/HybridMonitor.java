package com.bytedance.android.monitor;

import android.app.Activity;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the hybrid monitor SDK's entry point (not served by any registry): it only records
 * which activities had their touch trace wrapped.
 */
public final class HybridMonitor {
    private static final HybridMonitor INSTANCE = new HybridMonitor();
    private final Set<Activity> wrapped = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static HybridMonitor getInstance() {
        return INSTANCE;
    }

    public void wrapTouchTraceCallback(Activity activity) {
        wrapped.add(activity);
    }

    public boolean isTouchTraceWrapped(Activity activity) {
        return wrapped.contains(activity);
    }
}
