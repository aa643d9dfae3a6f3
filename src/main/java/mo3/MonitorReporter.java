/*
 * Builds EvbeVex monitor events for the workplace page through three static factories. create
 * names the event op_workplace_event and sets its code, createLoad adds timing() on top of create,
 * and createEvent gives a bare event under any name. No factory here flushes the event it returns.
 */
package mo3;

import com.ss.android.lark.evbevex.model.EvbeVexCode;
import com.ss.android.lark.evbevex.service.EvbeVex;

/** Monitor events of the workplace page. */
public class MonitorReporter extends EvbeVex {
    private static final String EVENT = "op_workplace_event";

    public MonitorReporter(String name) {
        super(name);
    }

    /** A new workplace event that carries [code]. */
    public static MonitorReporter create(EvbeVexCode code) {
        MonitorReporter reporter = new MonitorReporter(EVENT);
        reporter.setMonitorCode(code);
        return reporter;
    }

    /** A new workplace event that carries [code] and times the load from now to its flush. */
    public static MonitorReporter createLoad(EvbeVexCode code) {
        MonitorReporter reporter = create(code);
        reporter.timing();
        return reporter;
    }

    /** A new event of the given name; its code is set by the caller. */
    public static MonitorReporter createEvent(String name) {
        return new MonitorReporter(name);
    }
}
