/*
 * Implements the plugin monitor by turning each report into a JSON object sent as a common log
 * event named mira_plugin_monitor. Events carry timestamp, name, version, status and current
 * process name, and the event code decides which of duration, net type, last list-report time and
 * stack trace are added.
 */
package plugin.monitor;

import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.bytedance.mira.Mira;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.plugin.error.ThrowableUtils;
import app.plugin.support.ProcessUtils;

public class PluginMonitorReporter implements PluginMonitor {
    @Override
    public void reportPlugins(JSONArray pluginArray, long timestamp) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("timestamp", timestamp);
            jsonObject.putOpt("plugins", pluginArray);
        } catch (JSONException e) {
        }
        // Sent even when a JSONException was swallowed above, carrying whatever fields were added
        // before it.
        MonitorUtils.monitorCommonLog("mira_plugin_monitor", jsonObject);
    }

    @Override
    public void reportPluginEvent(int eventCode, String pluginName, int versionCode,
                                  long duration, int netType, Throwable throwable, long timestamp) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("timestamp", timestamp);
            jsonObject.putOpt("plugin_name", pluginName);
            jsonObject.putOpt("version_code", versionCode);
            jsonObject.putOpt("status", eventCode);
            jsonObject.putOpt("process", ProcessUtils.getProcessName(Mira.getAppContext()));
            // Duration goes only with codes 11000, 21000 and 31000, and 21000 also records the
            // last plugin-list report time from the status reporter singleton.
            if (eventCode == 11000
                    || eventCode == 21000
                    || eventCode == 31000) {
                jsonObject.putOpt("duration", duration);
                if (eventCode == 21000) {
                    jsonObject.put("last_report_list_time", PluginStatusReporter.getInstance().getLastReportTime());
                }
            }
            // Upper bounds are exclusive: 12005 gets net_type and a stack trace, while 11000 gets
            // net_type and duration.
            if (eventCode >= 11000 && eventCode < 12999) {
                jsonObject.putOpt("net_type", netType);
            }
            if ((eventCode >= 12000 && eventCode < 12999)
                    || (eventCode >= 22000 && eventCode < 22999)
                    || (eventCode >= 32000 && eventCode < 32999)) {
                jsonObject.putOpt("throwable", ThrowableUtils.stackTraceOf(throwable));
            }
        } catch (JSONException e) {
        }
        MonitorUtils.monitorCommonLog("mira_plugin_monitor", jsonObject);
    }
}
