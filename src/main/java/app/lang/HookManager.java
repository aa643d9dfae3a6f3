/*
 * One shared HookManager hands out a single LanguageSetting through several interchangeable
 * getters, and that setting reports the current locale anew each time it is asked.
 */
package app.lang;

import android.content.Context;

import com.ss.android.lark.LarkApplication;

import java.util.Locale;

/**
 * The language that the program shows: the locale of the running Application's configuration
 * (the system's default before the Application has started).
 */
public final class HookManager {

    private static final HookManager INSTANCE = new HookManager();

    /**
     * The setting has no fields, so sharing this one object means every read goes to the live
     * configuration.
     */
    private final LanguageSetting languageSetting = new LanguageSetting();

    private HookManager() {
    }

    public static HookManager getInstance() {
        return INSTANCE;
    }

    public static HookManager get() {
        return INSTANCE;
    }

    public LanguageSetting getSettings() {
        return languageSetting;
    }

    public LanguageSetting getHook() {
        return languageSetting;
    }

    public LanguageSetting getLanguage() {
        return languageSetting;
    }

    public LanguageSetting getLanguageDependency() {
        return languageSetting;
    }

    /**
     * A new wrapper is built on every call, always around the same shared setting.
     */
    public locale2.LanguageService getLanguageService() {
        return new locale2.LanguageService(languageSetting);
    }

    /** The language setting, read afresh on each call. */
    public static final class LanguageSetting {

        private LanguageSetting() {
        }

        public Locale getLanguageSetting() {
            Context context = null;
            try {
                // If this throws a RuntimeException, context stays null and the default-locale
                // branch below is taken.
                context = LarkApplication.getInstance();
            } catch (RuntimeException notStarted) {
                // the Application has not started yet
            }
            // An empty LocaleList also falls back here, so get(0) below is never reached on an
            // empty list.
            if (context == null || context.getResources().getConfiguration().getLocales().isEmpty()) {
                return Locale.getDefault();
            }
            // For a list of fr-FR then en-US, the result is fr-FR.
            return context.getResources().getConfiguration().getLocales().get(0);
        }

        public Locale getLocale() {
            return getLanguageSetting();
        }

        public boolean isEn() {
            // Only the language code counts, so en-US and en-GB both give true.
            return "en".equals(getLanguageSetting().getLanguage());
        }
    }
}
