/*
 * Contract for reporting either a timestamped list of plugin entries or a single plugin event with
 * its details.
 */
package plugin.monitor;

import org.json.JSONArray;

public interface PluginMonitor {
    /**
     * 上报插件列表
     */
    void reportPlugins(JSONArray pluginArray, long timestamp);

    /**
     * 上报插件事件
     */
    void reportPluginEvent(int eventCode, String pluginName, int versionCode,
                           long duration, int netType, Throwable throwable, long timestamp);
}
