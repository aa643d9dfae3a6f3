/*
 * Callback fired with the chosen language's key and display name.
 */
package translate.language;

public interface LanguageSelectListener {
    void onLanguageSelected(String key, String displayName);
}
