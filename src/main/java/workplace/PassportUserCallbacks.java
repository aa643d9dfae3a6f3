/*
 * Picks the Gson target class from the component id and parses with the shared GsonHelper
 * instance. Callers get null instead of an exception when either argument is null or the JSON
 * cannot be parsed, and they must cast the Object result themselves.
 */
package workplace;

import com.google.gson.JsonParseException;
import com.ss.android.appcenter.business.helper.GsonHelper;
import com.ss.android.lark.log.Log;

import workplace.cache.ComponentCache;
import workplace.cache.WPComponentData;

/**
 * Parses one cached component's JSON into its node type by component name: the workplace
 * component (a single app node) into {@link WPComponentData}, every other component into
 * {@link ComponentCache}.
 */
public final class PassportUserCallbacks {
    public static final String COMPONENT_WORKPLACE = "Workplace";

    private PassportUserCallbacks() {
    }

    public static Object parseComponent(String componentId, String json) {
        if (componentId == null || json == null) {
            return null;
        }
        // The match ignores case, so "workplace" or "WORKPLACE" also yield WPComponentData.
        Class<?> type = COMPONENT_WORKPLACE.equalsIgnoreCase(componentId) ? WPComponentData.class : ComponentCache.class;
        try {
            return GsonHelper.gson.fromJson(json, type);
        } catch (JsonParseException e) {
            Log.e("PassportUserCallbacks", "parse component " + componentId + " failed", e);
            return null;
        }
    }
}
