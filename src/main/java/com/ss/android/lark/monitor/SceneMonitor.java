/*
 * Defines the base every scene monitor extends. It keeps the shared MetricsConfig for subclasses
 * and leaves start, pause, stop and foreground handling abstract.
 */
package com.ss.android.lark.monitor;

import org.json.JSONObject;

/**
 * A monitor that {@link MonitorModule} drives: it measures each scene between its start and its
 * stop (scenes are named by their identifiers, "scene#n"), and hears the app move between the
 * foreground and the background.
 */
public abstract class SceneMonitor {
    protected final MetricsConfig mMetricsConfig;

    public SceneMonitor(MetricsConfig config) {
        mMetricsConfig = config;
    }

    public abstract void startScene(String sceneIdentifier);

    public abstract void pauseScene(String sceneIdentifier);

    public abstract void stopScene(String sceneIdentifier, JSONObject extras);

    public abstract void onAppFrontStateChanged(boolean foreground);
}
