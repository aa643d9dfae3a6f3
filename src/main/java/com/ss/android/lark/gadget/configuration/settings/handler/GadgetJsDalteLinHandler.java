/*
 * A process-wide singleton over one private preferences file. getInstance creates it on the first
 * call and returns that same instance afterwards, whatever context is passed later.
 */
package com.ss.android.lark.gadget.configuration.settings.handler;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The gadget JS SDK's settings as the settings service last delivered them (such as the SDK's
 * version), kept in a preferences file.
 */
public final class GadgetJsDalteLinHandler {
    private static final String FILE = "gadget_js_sdk_settings";
    /**
     * The volatile field, together with the second null check inside the lock, means two threads
     * racing on first use still create only one instance.
     */
    private static volatile GadgetJsDalteLinHandler instance;

    private final SharedPreferences preferences;

    private GadgetJsDalteLinHandler(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static GadgetJsDalteLinHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (GadgetJsDalteLinHandler.class) {
                if (instance == null) {
                    // The application context is kept instead of the caller's, so an activity
                    // passed in is not held by the singleton.
                    instance = new GadgetJsDalteLinHandler(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The setting under the key; "" when none was delivered. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
