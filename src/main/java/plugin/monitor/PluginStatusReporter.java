/*
 * Keeps one shared instance that gathers plugins at mLifeCycle 4 or above into a JSON list, sends
 * it through a PluginMonitorReporter and remembers the send time. That time is read back when a
 * code 21000 plugin event is reported.
 */
package plugin.monitor;

import com.bytedance.mira.plugin.Plugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginStatusReporter {
    private static volatile PluginStatusReporter instance;
    private static PluginMonitor reporter = new PluginMonitorReporter();
    private long lastReportTime;

    private PluginStatusReporter() {
    }

    /**
     * Double-checked locking; the volatile field lets other threads see a fully built instance.
     */
    public static PluginStatusReporter getInstance() {
        if (instance == null) {
            synchronized (PluginStatusReporter.class) {
                if (instance == null) {
                    instance = new PluginStatusReporter();
                }
            }
        }
        return instance;
    }

    public long getLastReportTime() {
        return lastReportTime;
    }

    public PluginMonitor getReporter() {
        return reporter;
    }

    public void reportLoadedPlugins() {
        JSONArray jsonArray = new JSONArray();
        // Plugins below mLifeCycle 4 are skipped, so with none qualifying an empty list is still
        // sent.
        for (Plugin plugin : com.bytedance.mira.plugin.c_2.d().k()) {
            if (plugin.mLifeCycle >= 4) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.putOpt("plugin_name", plugin.mPackageName);
                    jsonObject.putOpt("version_code", plugin.mVersionCode);
                } catch (JSONException e) {
                }
                jsonArray.put(jsonObject);
            }
        }
        long timestamp = System.currentTimeMillis();
        reporter.reportPlugins(jsonArray, timestamp);
        // Set only after the send returns, so a send that throws leaves the previous time.
        lastReportTime = timestamp;
    }
}
