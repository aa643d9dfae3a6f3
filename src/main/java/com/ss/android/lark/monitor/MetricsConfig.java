/*
 * Bundles the context and the watched process name that every scene monitor receives at
 * construction; both fields are fixed once set.
 */
package com.ss.android.lark.monitor;

import android.content.Context;

/**
 * What the monitors run with: the application context, and the name of the process that they
 * watch, which the system recycles when memory runs out.
 */
public class MetricsConfig {
    public final Context context;
    public final String recycleProcess;

    public MetricsConfig(Context context, String recycleProcess) {
        this.context = context;
        this.recycleProcess = recycleProcess;
    }
}
