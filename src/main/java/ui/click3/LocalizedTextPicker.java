/*
 * Chooses one text from a map of localized strings according to the current language service. A
 * null or empty map yields an empty string without consulting the service.
 */
package ui.click3;

import java.util.Map;

import app.lang.HookManager;
import locale2.LanguageService;

public class LocalizedTextPicker {

    public static String getLocalizedText(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        LanguageService languageService = HookManager.getInstance().getLanguageService();
        // 按当前语言选取文案
        if (languageService.isZh()) {
            return map.get("");
        }
        return languageService.isJa() ? map.get("") : map.get("");
    }

}
