/*
 * Receives an integer event code tagged with a plugin name.
 */
package plugin.install;

public interface PluginEventListener {
    void onPluginEvent(String pluginName, int event);
}
