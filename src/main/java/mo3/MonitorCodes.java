/*
 * Holds the workplace page's monitor codes as shared constants under one domain string, numbered
 * from 10000 upward. The load and portal-switch codes are at info level and the error code at
 * error level; reporters attach them through setMonitorCode.
 */
package mo3;

import com.ss.android.lark.evbevex.model.EvbeVexCode;

/** The monitor codes of the workplace page. */
public final class MonitorCodes {
    private static final String DOMAIN = "client.open_platform.workplace";

    public static final EvbeVexCode WORKPLACE_LOAD =
            new EvbeVexCode(DOMAIN, 10000, EvbeVexCode.LEVEL_INFO, "workplace_load");
    public static final EvbeVexCode WORKPLACE_ERROR =
            new EvbeVexCode(DOMAIN, 10001, EvbeVexCode.LEVEL_ERROR, "workplace_error");
    public static final EvbeVexCode WORKPLACE_PORTAL_SWITCH =
            new EvbeVexCode(DOMAIN, 10002, EvbeVexCode.LEVEL_INFO, "workplace_portal_switch");

    private MonitorCodes() {
    }
}
