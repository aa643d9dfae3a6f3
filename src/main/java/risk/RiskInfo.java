/*
 * Builds a JSON risk payload from caller-supplied extras plus a local-time block, then wraps it
 * under risk_str. Both methods return null when the JSON library rejects a put.
 */
package risk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class RiskInfo {
    /**
     * 可自定义key value参数。
     */
    public Map<String, String> extras;

    public JSONObject buildRiskInfoJson() {
        JSONObject json = new JSONObject();
        try {
            // A null or empty map adds nothing; extras are written first, so an extra keyed
            // timestamp_local is replaced by the time block.
            if (extras != null && extras.size() > 0) {
                for (Map.Entry<String, String> entry : extras.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }

            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JSONObject subJson = new JSONObject();
            long offset = TimeZone.getDefault().getRawOffset();
            // Raw offset in milliseconds is cut to whole hours, e.g. 19800000 gives "+5";
            // negatives keep their own minus and zero gives "0".
            subJson.put("utc_offset", ((offset / 3600000) > 0 ? "+" : "") + (offset / 3600000));
            subJson.put("timenow", sDateFormat.format(new Date()));

            json.put("timestamp_local", subJson);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONObject toRiskJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("risk_str", buildRiskInfoJson());
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
