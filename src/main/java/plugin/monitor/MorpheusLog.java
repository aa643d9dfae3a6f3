/*
 * Packs a tag and any number of messages into one JSON object and sends it as a common log event
 * named morpheus_log.
 */
package plugin.monitor;

import com.bytedance.framwork.core.monitor.MonitorUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MorpheusLog {
    public static void log(String tag, String... msgArray) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("tag", tag);
            for (int i = 0; i < msgArray.length; i++) {
                // Keys follow argument order, so log("t", "a", "b") yields msg0=a and msg1=b.
                jsonObject.putOpt("msg" + i, msgArray[i]);
            }
        } catch (JSONException e) {
        }
        MonitorUtils.monitorCommonLog("morpheus_log", jsonObject);
    }
}
