/*
 * A listener contract only, with one hook for each end of the load.
 */
package com.ss.android.lark.gadget.lifecycle.launch.launchschedule;

/** Told as a gadget's main JS starts and finishes loading. */
public interface LaunchScheduleCallback {
    void onLoadStart();

    void onLoadFinish();
}
