/*
 * Builds EvbeVex monitor events for template loads. forEvent makes a bare event under any name,
 * and forCode makes an op_workplace_event carrying a code. reportError fills a failure report and
 * flushes it in one call, so it is the only path here that sends anything.
 */
package monitor;

import com.bytedance.lark.pb.basic.v1.SendHttpResponse;
import com.ss.android.lark.evbevex.model.EvbeVexCode;
import com.ss.android.lark.evbevex.service.EvbeVex;

/** Monitor events of the workplace's template loads. */
public class MonitorReporter extends EvbeVex {
    private static final String EVENT = "op_workplace_event";

    public MonitorReporter(String name) {
        super(name);
    }

    /** A new event of the given name. */
    public static MonitorReporter forEvent(String name) {
        return new MonitorReporter(name);
    }

    /** A new workplace event that carries [code]. */
    public static MonitorReporter forCode(EvbeVexCode code) {
        MonitorReporter reporter = new MonitorReporter(EVENT);
        reporter.setMonitorCode(code);
        return reporter;
    }

    /**
     * Reports a failed request on [evbeVex] (a new workplace event when null): the code, the path
     * asked, the server's log id, answer and HTTP status, and the kind of error with the server's
     * code and status.
     */
    public static void reportError(EvbeVex evbeVex, EvbeVexCode code, SendHttpResponse response, String path,
                                   String logId, String body, String httpStatusCode, String errorType,
                                   String serverCode, String status) {
        // A caller's own event is reused and receives the code and values; only when it is null is
        // a new op_workplace_event made.
        EvbeVex event = evbeVex != null ? evbeVex : new MonitorReporter(EVENT);
        event.setMonitorCode(code)
                .addCategoryValue("path", path)
                .addCategoryValue("log_id", logId)
                .addCategoryValue("response", body)
                .addCategoryValue("http_code", response != null ? String.valueOf(response.http_status_code) : httpStatusCode)
                .addCategoryValue("error_type", errorType)
                .addCategoryValue("error_code", serverCode)
                .addCategoryValue("status", status)
                .flush();
    }
}
