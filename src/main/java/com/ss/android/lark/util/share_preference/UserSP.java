package com.ss.android.lark.util.share_preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.norriren.framework.utils.ApplicationHolder;

/** The signed-in user's preferences, one SharedPreferences file of the running application. */
public final class UserSP {
    private static final UserSP INSTANCE = new UserSP();

    private UserSP() {
    }

    public static UserSP getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // Read each time: every test (and every start) has its own Application.
        return ApplicationHolder.getApplication().getSharedPreferences("user_sp", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
