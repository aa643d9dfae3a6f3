/*
 * Keeps a process-wide registry of scene monitors and passes each call on to all of them.
 * startScene builds a unique identifier from the scene name and a global counter and pushes it
 * onto a running stack. stopScene removes that identifier wherever it sits, and the current scene
 * is the newest one left. The singleton registers for process state changes when it is created and
 * forwards each foreground flag.
 */
package com.ss.android.lark.monitor;

import com.ss.android.lark.appcontext.applifecycle.ProcessStateListener;
import com.ss.android.lark.appcontext.applifecycle2.api.AppLifecycleCompat;

import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The scene monitors of the process (installed by the start): starts and stops their scenes, the
 * last started of those running being the current one, and tells them when the app moves between
 * the foreground and the background.
 */
public final class MonitorModule implements ProcessStateListener {
    /** Parts a scene's identifier: the scene's name, then the number of its start. */
    public static final String SCENE_HASH_SPLIT = "#";

    private static final MonitorModule INSTANCE = new MonitorModule();

    /**
     * Copy-on-write lets install remove entries while iterating, and a scene call never sees a
     * half-changed list.
     */
    private final List<SceneMonitor> monitors = new CopyOnWriteArrayList<>();
    private final Deque<String> runningScenes = new ArrayDeque<>();
    private final AtomicInteger sceneCount = new AtomicInteger();

    private MonitorModule() {
        AppLifecycleCompat.addStateListener(this);
    }

    public static MonitorModule getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the monitor; one of the same class that an earlier start of the Application installed
     * stops its work and gives way to it.
     */
    public void install(SceneMonitor monitor) {
        for (SceneMonitor installed : monitors) {
            // Only the exact class is matched, so a subclass of an installed monitor is added
            // alongside it. The replaced monitor is told the app went to the background before it
            // is removed.
            if (installed.getClass() == monitor.getClass()) {
                installed.onAppFrontStateChanged(false);
                monitors.remove(installed);
            }
        }
        monitors.add(monitor);
    }

    /** Starts the scene in every monitor; the identifier returned stops it. */
    public String startScene(String scene) {
        // The counter makes identifiers unique: starting "feed" twice gives "feed#1" and then
        // "feed#2" when no other start came between.
        String sceneIdentifier = scene + SCENE_HASH_SPLIT + sceneCount.incrementAndGet();
        synchronized (runningScenes) {
            runningScenes.addLast(sceneIdentifier);
        }
        for (SceneMonitor monitor : monitors) {
            monitor.startScene(sceneIdentifier);
        }
        return sceneIdentifier;
    }

    public void pauseScene(String sceneIdentifier) {
        for (SceneMonitor monitor : monitors) {
            monitor.pauseScene(sceneIdentifier);
        }
    }

    public void stopScene(String sceneIdentifier, JSONObject extras) {
        synchronized (runningScenes) {
            runningScenes.remove(sceneIdentifier);
        }
        for (SceneMonitor monitor : monitors) {
            monitor.stopScene(sceneIdentifier, extras);
        }
    }

    /** The identifier of the last started scene still running, or "" when none runs. */
    public String getCurrentScene() {
        synchronized (runningScenes) {
            // For example, after start A#1, start B#2 and stop B#2, the current scene falls back
            // to A#1.
            String current = runningScenes.peekLast();
            return current == null ? "" : current;
        }
    }

    @Override
    public void onProcessStateChanged(ProcessState oldState, ProcessState newState) {
        for (SceneMonitor monitor : monitors) {
            monitor.onAppFrontStateChanged(newState.isProcFront());
        }
    }
}
