/*
 * Holds a revoke record with four numeric fields and converts it to and from JSON under the keys
 * ts, rid, revoke_id and sender.
 */
package push.signal;

import org.json.JSONException;
import org.json.JSONObject;

public class RevokeMessage {
    /**
     * Returns null for a null object; missing keys read as 0 through the opt getters.
     */
    public static RevokeMessage fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        RevokeMessage message = new RevokeMessage();
        message.ts = json.optLong("ts");
        message.rid = json.optLong("rid");
        message.revokeId = json.optLong("revoke_id");
        message.sender = json.optInt("sender");
        return message;
    }

    public long ts;

    public long rid;

    public long revokeId;

    public int sender;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("ts", ts);
            json.put("rid", rid);
            json.put("revoke_id", revokeId);
            json.put("sender", sender);
        } catch (JSONException e) {
            // ignore
        }
        return json;
    }
}
