/*
 * Describes what one running app exposes to the code around it: its application context, its
 * current activity, its id, services looked up by interface, and stored values.
 */
package com.bytedance.ee.lark.infra.sandbox.context;

import android.app.Activity;
import android.content.Context;

/** The context of one running app inside the program: its id, activity, services and extras. */
public interface IAppContext {
    Context getApplicationContext();

    /** The activity that shows the app now, or null. */
    Activity getCurrentActivity();

    String getAppId();

    /** The app's service that implements the interface, or null. */
    <T> T findServiceByInterface(Class<T> serviceInterface);

    /** A value stored with the app under the key, or null. */
    Object getExtra(String key);

    /** What the app was opened with (a web page's launch arguments), or null. */
    default Object getExtra() {
        // The default gives null, so implementations that have no launch arguments need not
        // override it.
        return null;
    }

    /** The app's default container of API plugins, or null when the app has none. */
    default app.transfer2.PluginContainer getDefaultPluginContainer() {
        // The default gives null, so callers have to handle an app with no container.
        return null;
    }
}
