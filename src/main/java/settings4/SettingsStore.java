/*
 * Hands out settings editors, each looked up by name.
 */
package settings4;

public interface SettingsStore {

    SettingsEditor getEditor(String name);

    SettingsEditor getBooleanEditor(String name, boolean defaultV);
}
