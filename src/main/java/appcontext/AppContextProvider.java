/*
 * A singleton that looks the application up on every call instead of caching it, so it returns
 * whatever LarkApplication.getInstance gives at that moment.
 */
package appcontext;

import android.content.Context;

import com.ss.android.lark.LarkApplication;

/** Hands the workplace's menu items the application context: the Application that the start sets. */
public final class AppContextProvider {
    private static final AppContextProvider INSTANCE = new AppContextProvider();

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return LarkApplication.getInstance();
    }
}
