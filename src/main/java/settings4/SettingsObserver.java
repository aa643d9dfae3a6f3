/*
 * Empty marker interface with no methods.
 */
package settings4;

public interface SettingsObserver {
}
