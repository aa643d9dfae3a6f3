/*
 * Wraps a parsed params map and turns it into a map for JS on demand.
 */
package apiresult;

import com.bytedance.aha.runtime.vmsdk.jsbridge.utils.JavaOnlyMap;
import com.bytedance.aha.runtime.vmsdk.jsbridge.utils.WritableMap;

import java.util.Map;

import apiparse.ApiParsedResult;

/** API params read as a map of JSON values (nested objects as maps, arrays as lists). */
public class ApiMapResult extends ApiParsedResult {
    private final Map<String, Object> values;

    public ApiMapResult(Map<String, Object> values) {
        // The constructor stores the caller's map itself, so changes made to that map before
        // toWritableMap appear in the result.
        this.values = values;
    }

    /** The params as a map that can go back to JS. */
    public WritableMap toWritableMap() {
        // Each call returns a newly created map built from the current entries.
        JavaOnlyMap map = new JavaOnlyMap();
        map.putAll(values);
        return map;
    }
}
