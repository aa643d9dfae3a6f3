/*
 * Each helper ignores its request argument. Both map lookups return null and the main-frame check
 * returns false.
 */
package resource.intercept;

import java.util.Map;

public final class ResourceRequestUtils {
    public static Map getOptions(ResourceRequest request) {
        return null;
    }

    public static Map getCustomHeaders(ResourceRequest request) {
        return null;
    }
    public static boolean isMainFrameRequest(ResourceRequest request) {
        return false;
    }
}
