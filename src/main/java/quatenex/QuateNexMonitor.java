/*
 * Tracks the app's Java and native heap use, both across its processes and per scene, and logs or
 * reports what it finds. The constructor records the heap ceiling and own pid, starts two
 * scheduled tasks, and registers a trim-memory callback and a PSS listener. One task logs PSS for
 * every process of the package, and the other checks Java heap use. checkJavaMemory is shared by
 * the timer and the trim callback: it notifies listeners, sends a heap-dump broadcast once past
 * 65% of the ceiling, and runs the reach-top path past 80%. startScene stores a snapshot per scene
 * id, and stopScene diffs against it to decide whether to report. onAppFrontStateChanged stops
 * both tasks in the background and restarts them in the foreground.
 */
package quatenex;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Debug;

import com.norriren.framework.thread.CoreThreadPool;
import com.norriren.framework.utils.ExplicitGcGuard;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.monitor.MetricsConfig;
import com.ss.android.lark.monitor.MonitorModule;
import com.ss.android.lark.monitor.SceneMonitor;
import com.ss.android.lark.monitor.callback.MemoryCallbackManager;
import com.ss.android.lark.monitor.memory.MemoryInfoUtil;
import com.ss.android.lark.monitor.memory.MemoryMetrics;
import com.ss.android.lark.utils.LarkContext;
import com.ss.android.lark.utils.PassportUserCallbacks;
import com.obralix.lark.platform.component.deviceperf.DevicePerfUtils;

import an.LifecycleEvent;
import api.hook.HookChain;
import api.hook.HookContext;
import api.hook.HookResult;
import wh6.EventReporter;
import app.report7.LogLocation;
import view.ApiProxy;
import zm.PssMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class QuateNexMonitor extends SceneMonitor {
    /**
     * Minimum gap between two checkJavaMemory runs; a call that comes sooner is logged and
     * dropped.
     */
    private static final long MIN_CHECK_INTERVAL_MS = 5000L;
    /**
     * Fraction of maxJavaHeapMB at or above which onMemoryReachTop runs on every check that passes
     * the interval guard.
     */
    private static final double REACH_TOP_THRESHOLD = 0.8;
    /**
     * Fraction of maxJavaHeapMB at or above which a heap dump is requested, at most once because
     * of dumpTriggered.
     */
    private static final double AUTO_DUMP_THRESHOLD = 0.65;
    /**
     * Handle of the process-logging task; null means it is not scheduled. Reads and writes happen
     * under synchronized(this).
     */
    private ScheduledFuture<?> periodicFuture;
    /**
     * Handle of the Java heap check task; null means it is not scheduled, so startReachTopTask may
     * schedule it again.
     */
    private ScheduledFuture<?> reachTopFuture;
    /**
     * Start snapshots keyed by the full scene identifier; reachTopCount on a stored snapshot grows
     * while that scene is open.
     */
    private ConcurrentHashMap<String, MemoryMetrics> sceneMetrics = new ConcurrentHashMap<>();
    /**
     * Listeners are called inside checkJavaMemory while it holds the monitor's lock.
     */
    private ArrayList<JavaMemoryListener> listeners = new ArrayList<>();

    /**
     * Heap ceiling in MB, computed once; for example, a maxMemory of 536870912 bytes gives 512.
     */
    private final int maxJavaHeapMB;
    private long lastCheckTime = 0L;
    /**
     * Static, so one flag serves every instance in the process; nothing here resets it, so the
     * automatic dump happens at most once per process.
     */
    private static boolean dumpTriggered = false;
    /**
     * Own process id, used when the running process list cannot be read.
     */
    private int pid;
    /**
     * Cache for isSceneReportEnabled: -1 not yet decided, 0 disabled, 1 enabled.
     */
    private int sceneReportState = -1;

    public QuateNexMonitor(MetricsConfig config) {
        super(config);
        // Set before the tasks are scheduled because checkJavaMemory divides by it.
        maxJavaHeapMB = (int)(Runtime.getRuntime().maxMemory() / 1024 / 1024);
        pid = android.os.Process.myPid();
        startReachTopTask();
        startPeriodicMonitor();
        registerTrimMemoryCallback(config);
        registerSceneListener();
    }

    /**
     * Offers the call to HookChain first and returns its value when the hook succeeds; otherwise
     * it queries ActivityManager directly. The raw List is cast to RunningAppProcessInfo by the
     * caller.
     */
    private static List getRunningAppProcesses(ActivityManager activityManager) {
        HookResult result =
            new HookChain().intercept(101303, "android/app/ActivityManager", "getRunningAppProcesses",
                activityManager, new Object[0], "java.util.List", new HookContext(false,
                    "()Ljava/util/List;", "5153376442463514903"));
        return result.isSuccess() ? (List)result.getValue() : activityManager.getRunningAppProcesses();
    }

    /**
     * Rate-limited Java heap check shared by the 60-second task and the trim callback; the whole
     * body runs under the instance lock, so two callers cannot both pass the interval guard.
     */
    private void checkJavaMemory() {
        synchronized (this) {
            long currentTime = System.currentTimeMillis();
            // Example: a trim callback at 12000 ms after a timer check at 9000 ms is only 3000 ms
            // apart, so it returns without updating lastCheckTime.
            if (currentTime - lastCheckTime < MIN_CHECK_INTERVAL_MS) {
                LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "169");
                Log.w("QuateNexMonitor", "Less than 5 seconds since last check!");
                return;
            }
            lastCheckTime = currentTime;

            int usedJavaMem = MemoryInfoUtil.getUsedJavaHeapMB();
            for (JavaMemoryListener listener : listeners) {
                listener.onJavaMemoryUsed(usedJavaMem);
            }

            // Float division; for example, 340 MB used of 512 MB gives about 0.664, which crosses
            // the dump threshold but not the reach-top one.
            final float usedJavaMemoryRate = (float) usedJavaMem / maxJavaHeapMB;
            try {
                // A failing callback is only logged so that the threshold checks below still run.
                MemoryCallbackManager.getInstance().notifyJavaMemoryUsedRate(usedJavaMemoryRate);
            } catch (Throwable t) {
                LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "181");
                Log.e("QuateNexMonitor", "notifyJavaMemoryUsedRate error", t);
            }

            // The flag is set before dumpHprof so that a later check cannot send a second request.
            if (usedJavaMemoryRate >= AUTO_DUMP_THRESHOLD && !dumpTriggered) {
                dumpTriggered = true;
                dumpHprof();
                LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "187");
                Log.i("QuateNexMonitor", "usedJavaMemoryRate:" + usedJavaMemoryRate + ", auto dump hprof");
            }
            // Example: 420 of 512 MB gives 0.82, so both this branch and the dump branch above can
            // fire on the same check.
            if (usedJavaMemoryRate >= REACH_TOP_THRESHOLD) {
                onMemoryReachTop();
            }
        }
    }

    /**
     * Runs every 8 seconds while in the foreground and logs PSS for each running process whose
     * name starts with the package name.
     */
    private void monitorAppProcesses() {
        ActivityManager activityManager =
            (ActivityManager)ApiProxy.getSystemServiceSafe(mMetricsConfig.context, "activity");
        if (activityManager == null) {
            LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "127");
            Log.w("QuateNexMonitor", "context is null");
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
            getRunningAppProcesses(activityManager);
        if (runningAppProcesses == null) {
            LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "134");
            Log.w("QuateNexMonitor", "runningAppProcesses is null");
            // Without a process list, it falls back to logging only this process, labelled with
            // the configured recycleProcess name.
            logProcessMemory(pid, mMetricsConfig.recycleProcess);
            return;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            // A prefix match also includes secondary processes named after the package, such as
            // ones with a ":suffix".
            if (appProcess.processName.startsWith(mMetricsConfig.context.getPackageName())) {
                logProcessMemory(appProcess.pid, appProcess.processName);
            }
        }
    }

    /**
     * Fills a snapshot in whole MB. javaHeapMB is the runtime's total minus free memory;
     * nativeHeapMB is the native heap size; totalMemMB is their sum.
     */
    private void fillMemoryMetrics(MemoryMetrics metrics) {
        metrics.javaHeapMB =
            (int)((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024 / 1024);
        metrics.nativeHeapMB = (int)(Debug.getNativeHeapSize() / 1024 / 1024);
        metrics.maxMemMB = (int)(Runtime.getRuntime().maxMemory() / 1024 / 1024);
        metrics.totalMemMB = metrics.javaHeapMB + metrics.nativeHeapMB;
        // Debug.getRuntimeStat exists from API 23, so on older devices gcCount keeps whatever
        // MemoryMetrics initialises it to.
        if (Build.VERSION.SDK_INT >= 23) {
            metrics.gcCount = Integer.parseInt(Debug.getRuntimeStat("art.gc.gc-count"));
        }
    }

    /**
     * Looks up PSS for one pid and logs it in MB; the PSS values are in KB, so 262144 KB logs as
     * 256.
     */
    private void logProcessMemory(int pid, String processName) {
        Context context = mMetricsConfig.context;
        if (context == null) {
            LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "100");
            Log.w("QuateNexMonitor", "context is null");
            return;
        }

        ActivityManager activityManager = (ActivityManager)ApiProxy.getSystemServiceSafe(context, "activity");
        Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[] {pid});
        if (memoryInfo == null || memoryInfo.length == 0) {
            LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "107");
            Log.w("QuateNexMonitor", "processMemoryInfo is illegal");
            return;
        }

        Debug.MemoryInfo processMemoryInfo = memoryInfo[0];
        if (processMemoryInfo == null) {
            LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "113");
            Log.w("QuateNexMonitor", "memoryInfo is null");
            return;
        }

        // Only TotalPss carries the "(M)" suffix, although all three values are divided by 1024.
        String log = "process: " + processName + ","
            + "TotalPss" + ":" + processMemoryInfo.getTotalPss() / 1024 + "(M),"
            + "NativeMem" + ":" + processMemoryInfo.nativePss / 1024 + ","
            + "JavaMem" + ":" + processMemoryInfo.dalvikPss / 1024;

        LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "120");
        Log.i("ScenePerfMonitor", log);
    }

    private void registerSceneListener() {
        // Each PssMonitor event is passed to the static logSceneMemory, which only writes a log
        // line.
        PssMonitor.getInstance().addListener(QuateNexMonitor::logSceneMemory);
    }

    private void registerTrimMemoryCallback(MetricsConfig config) {
        config.context.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // Levels below TRIM_MEMORY_RUNNING_CRITICAL (15), such as RUNNING_MODERATE (5) and
                // RUNNING_LOW (10), are ignored; UI_HIDDEN, BACKGROUND, MODERATE and COMPLETE go
                // on.
                if (level < 15) {
                    return;
                }

                // The work moves to a cached pool so that taking snapshots and callbacks does not
                // run on the callback's thread.
                CoreThreadPool.getDefault().getCachedThreadPool().execute(() -> onTrimMemoryAsync(level, config));
            }

            // Takes a snapshot first, so that the callback and the later diff both see memory as
            // it was before anything reacted to the trim. It then runs the shared heap check and
            // logs the result 500 ms later.
            private void onTrimMemoryAsync(int level, MetricsConfig config) {
                MemoryMetrics beginMetrics = new MemoryMetrics();
                fillMemoryMetrics(beginMetrics);
                MemoryCallbackManager.getInstance().trimMemory(level, beginMetrics.javaHeapMB,
                    beginMetrics.nativeHeapMB, beginMetrics.maxMemMB);
                checkJavaMemory();
                CoreThreadPool.getDefault().getScheduleThreadPool().schedule(() -> logTrimMemory(beginMetrics, level, config), 500L, TimeUnit.MILLISECONDS);
            }

            // Runs 500 ms after the trim notification so that listeners have had time to release
            // memory. It forces a GC except on low-performance devices, then compares a fresh
            // snapshot with the one taken at the start.
            private void logTrimMemory(MemoryMetrics beginMetrics, int level, MetricsConfig config) {
                if (!DevicePerfUtils.isLowPerfDevice()) {
                    ExplicitGcGuard.explicitGc("monitor_trim_memory", EventReporter.getConfigSwitch("lark.android.crash.disable_oppo_android15_explicit_gc_guard"));
                }
                MemoryMetrics afterMetrics = new MemoryMetrics();
                fillMemoryMetrics(afterMetrics);
                MemoryMetrics diff = afterMetrics.diff(beginMetrics);
                String log =
                    "begin trim_mem_info: " + beginMetrics + ", after trim_mem_info: " + afterMetrics;

                LogLocation.record("modules/platform/monitor/", "QuateNexMonitor$3", "252");
                Log.i("QuateNexMonitor", log);

                if (isSceneReportEnabled()) {
                    JSONObject params = new JSONObject();
                    try {
                        params.put("level", String.valueOf(level));
                        params.put("java_heap", beginMetrics.javaHeapMB);
                        params.put("native_heap", beginMetrics.nativeHeapMB);
                        params.put("top_activity", EventReporter.getTopActivityName());

                        // TRIM_MEMORY_MODERATE is 60, so only TRIM_MEMORY_COMPLETE (80) adds the
                        // recycle process name.
                        if (level > TRIM_MEMORY_MODERATE) {
                            params.put("recycle_process", config.recycleProcess);
                        }

                        params.put("java_heap_recycled", diff.javaHeapMB);
                        params.put("native_heap_recycled", diff.nativeHeapMB);
                    } catch (JSONException e) {
                    }

                    // A JSONException ends the filling early, but the event is still sent with the
                    // keys added before it.
                    EventReporter.reportEvent("trim_mem_info", params);
                }
            }

            @Override
            public void onLowMemory() {
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }
        });
    }

    /**
     * Static so it can serve as a method reference; it labels the PSS figures with whatever scene
     * MonitorModule reports as current.
     */
    private static void logSceneMemory(LifecycleEvent event) {
        String log = "During Scene:" + MonitorModule.getInstance().getCurrentScene() + ",Total Pss:" + event.totalPss +
            "，Java Pss:" + event.javaPss + ",Native Pss:" + event.nativePss;

        LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "288");
        Log.i("ScenePerfMonitor", log);
    }

    /**
     * Increments reachTopCount only when the current scene's id is a key in sceneMetrics. It then
     * logs a snapshot, notifies MemoryCallbackManager, and 500 ms later forces a GC (except on
     * low-performance devices) and logs again.
     */
    private void onMemoryReachTop() {
        MemoryMetrics metrics = sceneMetrics.get(MonitorModule.getInstance().getCurrentScene());
        if (metrics != null) {
            metrics.reachTopCount++;
        }
        CoreThreadPool.getDefault().getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                MemoryMetrics beginMetrics = new MemoryMetrics();
                fillMemoryMetrics(beginMetrics);
                String log = "before reachTop notify, reach_top_mem_info，" + beginMetrics;
                LogLocation.record("modules/platform/monitor/", "QuateNexMonitor$4", "303");
                Log.i("QuateNexMonitor", log);

                MemoryCallbackManager.getInstance().notifyMemoryReachTop();

                CoreThreadPool.getDefault().getScheduleThreadPool().schedule(() -> logReachTopMemory(), 500L, TimeUnit.MILLISECONDS);
            }

            private void logReachTopMemory() {
                if (!DevicePerfUtils.isLowPerfDevice()) {
                    LogLocation.record("modules/platform/monitor/", "QuateNexMonitor$4", "309");
                    Log.i("QuateNexMonitor", "reachTop start gc");
                    ExplicitGcGuard.explicitGc("monitor_reach_top", EventReporter.getConfigSwitch("lark.android.crash.disable_oppo_android15_explicit_gc_guard"));
                }

                MemoryMetrics afterMetrics = new MemoryMetrics();
                fillMemoryMetrics(afterMetrics);
                String log = "after reachTop notify, reach_top_mem_info:" + afterMetrics;
                LogLocation.record("modules/platform/monitor/", "QuateNexMonitor$4", "316");
                Log.i("QuateNexMonitor", log);
            }
        });
    }

    /**
     * The decision is made on the first call and cached for the life of the instance, so later
     * changes to the restriction or the feature flag are not seen.
     */
    private boolean isSceneReportEnabled() {
        if (sceneReportState == -1) {
            if (PassportUserCallbacks.isRestricted(LarkContext.getApplication())
                || !EventReporter.isFeatureEnabled("scene_memory_info")) {
                sceneReportState = 0;
            } else {
                sceneReportState = 1;
            }
        }
        return sceneReportState == 1;
    }

    /**
     * Does nothing if the task is already scheduled. The first check comes 60 s after scheduling,
     * and later ones 60 s after each run finishes.
     */
    private void startReachTopTask() {
        synchronized (this) {
            if (reachTopFuture != null) {
                LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "152");
                Log.i("QuateNexMonitor", "java mem reach top task has already started");
                return;
            }
            reachTopFuture = CoreThreadPool.getDefault().getScheduleThreadPool()
                .scheduleWithFixedDelay(new Runnable() {
                    @Override
                    public void run() {
                        checkJavaMemory();
                    }
                }, 60, 60, TimeUnit.SECONDS);
        }
    }

    /**
     * Does nothing if the task is already scheduled. The first run comes after 1 s, then each run
     * starts 8 s after the previous one ends.
     */
    private void startPeriodicMonitor() {
        synchronized (this) {
            if (periodicFuture != null) {
                LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "73");
                Log.i("QuateNexMonitor", "memory monitor period task has already started");
                return;
            }
            periodicFuture = CoreThreadPool.getDefault().getScheduleThreadPool()
                .scheduleWithFixedDelay(new Runnable() {
                    @Override
                    public void run() {
                        monitorAppProcesses();
                    }
                }, 1, 8, TimeUnit.SECONDS);
        }
    }

    private void stopReachTopTask() {
        synchronized (this) {
            if (reachTopFuture == null) {
                LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "216");
                Log.i("QuateNexMonitor", "java mem reach top task has already stoped");
                return;
            }
            // cancel(true) may interrupt a run in progress; clearing the field lets the matching
            // start method schedule a new task.
            reachTopFuture.cancel(true);
            reachTopFuture = null;
        }
    }

    private void stopPeriodicMonitor() {
        synchronized (this) {
            if (periodicFuture == null) {
                LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "88");
                Log.i("QuateNexMonitor", "memory monitor period task has already stoped");
                return;
            }
            periodicFuture.cancel(true);
            periodicFuture = null;
        }
    }

    /**
     * Only the first start of a given identifier stores a snapshot; a repeated start keeps the
     * original begin values.
     */
    @Override public void startScene(String sceneIdentifier) {
        if (sceneMetrics.containsKey(sceneIdentifier)) {
            return;
        }
        MemoryMetrics beginMemory = new MemoryMetrics();
        fillMemoryMetrics(beginMemory);
        sceneMetrics.put(sceneIdentifier, beginMemory);
    }

    @Override public void pauseScene(String sceneIdentifier) {
    }

    @Override public void stopScene(String sceneIdentifier, JSONObject extras) {
        // split treats SCENE_HASH_SPLIT as a regex; the part before the first match becomes the
        // scene name used in logs and reports.
        String sceneKey = sceneIdentifier.split(MonitorModule.SCENE_HASH_SPLIT)[0];
        MemoryMetrics beginMemory = sceneMetrics.remove(sceneIdentifier);
        if (beginMemory == null) {
            return;
        }
        long spanTime = System.currentTimeMillis() - beginMemory.createTime;
        // Scenes shorter than 500 ms are dropped without a log, although their snapshot has
        // already been removed.
        if (spanTime < 500) {
            return;
        }
        if (!DevicePerfUtils.isLowPerfDevice()) {
            ExplicitGcGuard.explicitGc("monitor_stop_scene", EventReporter.getConfigSwitch("lark.android.crash.disable_oppo_android15_explicit_gc_guard"));
        }
        MemoryMetrics stopMemory = new MemoryMetrics();
        fillMemoryMetrics(stopMemory);

        // compute diff
        MemoryMetrics diff = stopMemory.diff(beginMemory);
        // The count was accumulated on the stored start snapshot, so it is copied over because the
        // diff alone would not carry it.
        diff.reachTopCount = beginMemory.reachTopCount;
        String log =
            "End Scene:" + sceneKey + ",start Meminfo:" + beginMemory + ", diff Meminfo: " + diff + ", spanTime(ms): " + spanTime;

        LogLocation.record("modules/platform/monitor/", "QuateNexMonitor", "366");
        Log.i("ScenePerfMonitor", log);
        // Reports only scenes whose Java heap grew by at least 20 MB and that reached the top at
        // least once; for example, +25 MB with a count of 0 is only logged.
        if (diff.javaHeapMB < 20 || diff.reachTopCount < 1) {
            return;
        }

        // report scene memory event
        if (isSceneReportEnabled()) {
            try {
                JSONObject reportParams = new JSONObject();
                reportParams.put("scene", sceneKey);
                reportParams.put("startJavaMem", beginMemory.javaHeapMB);
                reportParams.put("javaMem", diff.javaHeapMB);
                reportParams.put("startNativeMem", beginMemory.nativeHeapMB);
                reportParams.put("nativeMem", diff.nativeHeapMB);
                reportParams.put("spanTime", spanTime);
                reportParams.put("reachTopCount", diff.reachTopCount);
                if (spanTime > 1000) {
                    // Example: 6 GCs over a spanTime of 3000 ms gives 6 / 3.0 = 2 GCs per second;
                    // spans up to one second skip this key.
                    reportParams.put("gcRate", (float)diff.gcCount / (spanTime / 1000.0f));
                }
                reportParams.put("gcCount", diff.gcCount);
                EventReporter.appendExtras(reportParams, extras);
                EventReporter.reportEvent("scene_memory_info", reportParams);
            } catch (JSONException e) {
            }
        }
    }

    public void addListener(JavaMemoryListener listener) {
        // Listeners added here are called on every heap check that passes the interval guard.
        ApiProxy.addToArrayList(listeners, listener);
    }

    @Override
    public void onAppFrontStateChanged(boolean foreground) {
        // Both start methods do nothing if their task already runs, so repeated foreground events
        // do not stack tasks.
        if (foreground) {
            startReachTopTask();
            startPeriodicMonitor();
        } else {
            stopPeriodicMonitor();
            stopReachTopTask();
        }
    }

    /**
     * setPackage limits the dump request broadcast to receivers in this app; the extra asks for
     * the dump to be uploaded.
     */
    void dumpHprof() {
        Intent intent = new Intent();
        intent.setAction("com.ss.android.lark.DUMP_HPROF");
        intent.setPackage(mMetricsConfig.context.getPackageName());
        intent.putExtra("auto_upload", true);
        mMetricsConfig.context.sendBroadcast(intent);
    }

    /**
     * Callback given the used Java heap in MB each time checkJavaMemory gets past its interval
     * guard.
     */
    public interface JavaMemoryListener {
        void onJavaMemoryUsed(int usedJavaMemMb);
    }
}
