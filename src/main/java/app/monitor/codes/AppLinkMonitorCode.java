/*
 * Holds only constants: two codes in one domain, an info-level success and an error-level failure.
 * The private constructor keeps the class from being instantiated.
 */
package app.monitor.codes;

import com.ss.android.lark.evbevex.model.EvbeVexCode;

/** The monitor codes of app links that open a workplace template. */
public final class AppLinkMonitorCode {
    private static final String DOMAIN = "client.open_platform.applink";

    public static final EvbeVexCode handleSuccess =
            new EvbeVexCode(DOMAIN, 10000, EvbeVexCode.LEVEL_INFO, "handle_success");
    public static final EvbeVexCode handleFail =
            new EvbeVexCode(DOMAIN, 10001, EvbeVexCode.LEVEL_ERROR, "handle_fail");

    private AppLinkMonitorCode() {
    }
}
