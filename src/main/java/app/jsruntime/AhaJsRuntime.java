/*
 * The constructor builds a gadget's JS worker and registers the bridge module on it, so
 * getBridgeModule can find it from the start. Subclasses load the scripts and set status. Work
 * goes through postRunnable onto one named thread in posting order. After release shuts the queue,
 * later posts are logged and dropped.
 */
package app.jsruntime;

import android.content.Context;

import com.bytedance.aha.runtime.vmsdk.JSWorker;
import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.ss.android.lark.gadget.engine.worker.aha.module.BridgeModule;
import com.ss.android.lark.gadget.lifecycle.launch.launchschedule.LaunchScheduleCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * A gadget's JS runtime: its JS worker with the bridge module registered on it, the global values
 * the worker starts with, and one queue its tasks run on in order.
 */
public abstract class AhaJsRuntime {
    private static final String TAG = "AhaJsRuntime";

    protected final IAppContext context;
    protected final JSWorker jsWorker;
    protected final GlobalProps globalProps;
    /** -1 before loading, 0 while the main JS loads, 1 once it failed. */
    protected volatile int status = -1;

    private final ExecutorService queue = Executors.newSingleThreadExecutor(r -> new Thread(r, "aha-js-runtime"));

    protected AhaJsRuntime(IAppContext context) {
        this.context = context;
        this.jsWorker = new JSWorker();
        // A null app context gives the bridge module a null Context, and GlobalProps a null appId.
        Context appContext = context != null ? context.getApplicationContext() : null;
        jsWorker.getModuleManager().registerModule(BridgeModule.aliasName(), new BridgeModule(appContext));
        this.globalProps = new GlobalProps(context);
    }

    /** The bridge module of the worker, where the gadget's APIs and pages are registered. */
    public BridgeModule getBridgeModule() {
        com.bytedance.aha.runtime.vmsdk.jsbridge.JSModuleHolder holder =
                jsWorker.getModuleManager().getModule(BridgeModule.aliasName());
        // Gives null when no module is registered under the bridge alias.
        return holder != null ? (BridgeModule) holder.getModule() : null;
    }

    public int getStatus() {
        return status;
    }

    /** Runs the task on the runtime's queue, after those posted before it; none once released. */
    public void postRunnable(Runnable runnable) {
        try {
            queue.execute(runnable);
        } catch (RejectedExecutionException e) {
            AppBrandLogger.e(TAG, "runtime released, task dropped");
        }
    }

    /** Stops the queue: tasks still waiting are dropped. */
    public void release() {
        // shutdownNow also interrupts the task that is running at that moment.
        queue.shutdownNow();
    }

    /** The name of the core JS file loaded before the main JS; null when there is none here. */
    protected abstract String getCoreJsName();

    public abstract void loadMainJs(LaunchScheduleCallback callback);

    public abstract void loadSubPackageMainJs(LaunchScheduleCallback callback, String name);
}
