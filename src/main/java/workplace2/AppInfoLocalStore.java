/*
 * Holder-idiom singleton that stores a single flag under a fixed key through WPUserCacheHelper:
 * whether the bot has been entered. Reads default to false and log the value they return.
 */
package workplace2;

import com.ss.android.appcenter.business.tab.fragmentv3.cache.WPUserCacheHelper;
import com.ss.android.appcenter.common.util.AppCenterLogger;

/**
 * 应用 Local 数据存取接口
 */
public final class AppInfoLocalStore {

    private AppInfoLocalStore() {}

    public static AppInfoLocalStore getInstance() {
        return InstanceHolder.INSTANCE;
    }
    /**
     * The nested holder class delays creating the instance until getInstance first runs, and class
     * initialization makes that creation thread safe.
     */
    private static class InstanceHolder {
        private static final AppInfoLocalStore INSTANCE = new AppInfoLocalStore();
    }

    public boolean hasEnteredBot() {
        boolean hasEnteredBot = WPUserCacheHelper.getBoolean("open_platform_app_info_has_entered_bot", false);
        AppCenterLogger.info("AppInfoLocalStore", "getHasEnteredBot: hasEnteredBot -> " + hasEnteredBot);
        return hasEnteredBot;
    }

    public void setHasEnteredBot(boolean hasEnteredBot) {
        WPUserCacheHelper.putBoolean("open_platform_app_info_has_entered_bot", hasEnteredBot);
    }
}
