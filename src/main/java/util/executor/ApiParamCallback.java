/*
 * Logs a gadget API parameter that failed to parse, with its raw text and the exception.
 */
package util.executor;

import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;

/** Told when a gadget API's params can't be read; it logs them. */
public class ApiParamCallback {
    public void onParseError(String param, Exception e) {
        AppBrandLogger.eWithThrowable("ApiParamCallback", "unreadable api params: " + param, e);
    }
}
