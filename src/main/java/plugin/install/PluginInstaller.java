/*
 * Starts installing a named plugin, reporting progress through a supplied callback.
 */
package plugin.install;

public interface PluginInstaller {
    void installPlugin(String pluginName, InstallCallback callback);
}
