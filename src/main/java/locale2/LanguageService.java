/*
 * Reports the display language by reading the locale from the language setting on every call, so a
 * change in the setting shows up at the next check.
 */
package locale2;

import java.util.Locale;

import app.lang.HookManager;

/** Which language the program shows, from the language setting (read afresh on each call). */
public final class LanguageService {
    private final HookManager.LanguageSetting setting;

    public LanguageService(HookManager.LanguageSetting setting) {
        this.setting = setting;
    }

    public Locale getLocale() {
        return setting.getLanguageSetting();
    }

    public boolean isZh() {
        // Compares only the language code, so both "zh-CN" and "zh-TW" count as zh.
        return "zh".equals(getLocale().getLanguage());
    }

    public boolean isJa() {
        return "ja".equals(getLocale().getLanguage());
    }

    public boolean isEn() {
        // Unlike the other checks, this one asks the setting itself rather than reading the
        // locale's language.
        return setting.isEn();
    }
}
