/*
 * Holds the monitor codes of the workplace's template loads as shared constants in the template
 * domain, numbered 10000 to 10007. Most come in success and fail pairs for the template list,
 * template content and template preview. Success is at info level and failure at error level. The
 * last two, showing the portal and having no cache, are info events. The numbers match those in
 * mo3.MonitorCodes but sit under a different domain string.
 */
package monitor;

import com.ss.android.lark.evbevex.model.EvbeVexCode;

/** The monitor codes of the workplace's template loads. */
public final class MonitorCodes {
    private static final String DOMAIN = "client.open_platform.workplace.template";

    public static final EvbeVexCode TEMPLATE_LIST_SUCCESS =
            new EvbeVexCode(DOMAIN, 10000, EvbeVexCode.LEVEL_INFO, "template_list_success");
    public static final EvbeVexCode TEMPLATE_LIST_FAIL =
            new EvbeVexCode(DOMAIN, 10001, EvbeVexCode.LEVEL_ERROR, "template_list_fail");
    public static final EvbeVexCode TEMPLATE_CONTENT_SUCCESS =
            new EvbeVexCode(DOMAIN, 10002, EvbeVexCode.LEVEL_INFO, "template_content_success");
    public static final EvbeVexCode TEMPLATE_CONTENT_FAIL =
            new EvbeVexCode(DOMAIN, 10003, EvbeVexCode.LEVEL_ERROR, "template_content_fail");
    public static final EvbeVexCode PREVIEW_TEMPLATE_SUCCESS =
            new EvbeVexCode(DOMAIN, 10004, EvbeVexCode.LEVEL_INFO, "preview_template_success");
    public static final EvbeVexCode PREVIEW_TEMPLATE_FAIL =
            new EvbeVexCode(DOMAIN, 10005, EvbeVexCode.LEVEL_ERROR, "preview_template_fail");
    public static final EvbeVexCode WORKPLACE_SHOW_PORTAL =
            new EvbeVexCode(DOMAIN, 10006, EvbeVexCode.LEVEL_INFO, "workplace_show_portal");
    public static final EvbeVexCode WORKPLACE_NO_CACHE =
            new EvbeVexCode(DOMAIN, 10007, EvbeVexCode.LEVEL_INFO, "workplace_no_cache");

    private MonitorCodes() {
    }
}
