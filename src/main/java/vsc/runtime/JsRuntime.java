/*
 * Both loads report through the launch schedule callback they are given; a sub-package is picked
 * by its name, and release frees the runtime.
 */
package vsc.runtime;

import com.ss.android.lark.gadget.lifecycle.launch.launchschedule.LaunchScheduleCallback;

/** A gadget's JS runtime: it loads the main JS (and sub-packages) and runs tasks on its own queue. */
public interface JsRuntime {
    void loadMainJs(LaunchScheduleCallback callback);

    void loadSubPackageMainJs(LaunchScheduleCallback callback, String name);

    void postRunnable(Runnable runnable);

    void release();
}
