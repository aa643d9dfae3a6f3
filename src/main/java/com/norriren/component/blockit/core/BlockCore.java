/*
 * Plain mutable holder that BlockitApi.mountBlock fills; launched stays false until the launch
 * listener set there runs.
 */
package com.norriren.component.blockit.core;

import com.ss.android.lark.evbevex.trace.OPTrace;

/** The running core of one mounted block: its trace and the listeners the page drives it by. */
public class BlockCore {
    public final OPTrace trace;
    public LifecycleListener lifecycleListener;
    public LaunchListener launchListener;
    public boolean launched;

    public BlockCore(OPTrace trace) {
        this.trace = trace;
    }
}
