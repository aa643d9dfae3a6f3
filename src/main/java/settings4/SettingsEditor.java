/*
 * Interface for key-value access to stored settings: checks, reads with defaults, string writes
 * and an apply call.
 */
package settings4;

public interface SettingsEditor {

    boolean contains(String key);

    int getInt(String key, int defaultValue);

    void putString(String key, String msg);

    String getString(String key);

    void apply();

}
