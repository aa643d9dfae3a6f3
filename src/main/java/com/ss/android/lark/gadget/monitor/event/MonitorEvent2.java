/*
 * Collects one monitor event's values in a JSON object: the constructor adds app_id when the
 * context has one, addCategoryValue chains more values, and flush sends them all under the key.
 */
package com.ss.android.lark.gadget.monitor.event;

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.ss.android.lark.statistics.Statistics;

import org.json.JSONException;
import org.json.JSONObject;

/** A gadget's monitor event: its key, the app it is about and its category values, sent on flush. */
public class MonitorEvent2 {
    private final String key;
    private final JSONObject params = new JSONObject();

    public MonitorEvent2(String key, IAppContext appContext) {
        this.key = key;
        String appId = appContext != null ? appContext.getAppId() : null;
        if (appId != null) {
            addCategoryValue("app_id", appId);
        }
    }

    public MonitorEvent2 addCategoryValue(String name, Object value) {
        try {
            // JSONObject.NULL keeps a null value's name in the event, since put with null would
            // remove it; a repeated name overwrites the earlier value.
            params.put(name, value == null ? JSONObject.NULL : value);
        } catch (JSONException ignored) {
            // a name is never null here
        }
        return this;
    }

    public void flush() {
        Statistics.sendEvent(key, params);
    }
}
