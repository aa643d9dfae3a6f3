/*
 * Supplies the preferences file that the base class reads and writes. Each instance chooses
 * between a fixed global file and the app's default file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.norriren.framework.utils.ApplicationHolder;
import com.ss.android.lark.sp.AbstractSharedPreferences;

/**
 * The app-wide shared preferences: the global file (getInstance) and the app's default file
 * (getDefault). Each read takes the running Application, as every start has its own.
 */
public final class AppSharedPrefs extends AbstractSharedPreferences {
    private static final AppSharedPrefs INSTANCE = new AppSharedPrefs(false);
    private static final AppSharedPrefs DEFAULT = new AppSharedPrefs(true);

    /**
     * True only for DEFAULT; it decides which file prefs opens.
     */
    private final boolean defaultFile;

    private AppSharedPrefs(boolean defaultFile) {
        this.defaultFile = defaultFile;
    }

    public static AppSharedPrefs getInstance() {
        return INSTANCE;
    }

    public static AppSharedPrefs getDefault() {
        return DEFAULT;
    }

    @Override
    protected SharedPreferences prefs() {
        Context app = ApplicationHolder.getApplication();
        // The default file is the package name plus _preferences, the name Android gives its
        // default preferences: for package a.b, that is a.b_preferences.
        String name = defaultFile ? app.getPackageName() + "_preferences" : "global_sp";
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
