/*
 * String constants used as event names: one marks creation of the JS core, and four follow a
 * remote-debug socket and worker.
 */
package monitorevent;

/** The keys of the gadget runtime's monitor events. */
public final class MonitorEventKeys {
    public static final String CORE_CREATE = "mp_js_core_create";
    public static final String SOCKET_OPEN = "mp_remote_debug_socket_open";
    public static final String SOCKET_CLOSING = "mp_remote_debug_socket_closing";
    public static final String SOCKET_FAILURE = "mp_remote_debug_socket_failure";
    public static final String INIT_WORKER = "mp_remote_debug_init_worker";

    private MonitorEventKeys() {
    }
}
