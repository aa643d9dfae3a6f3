package runtimeconfig;

/**
 * The gadget runtime's configuration: the address of the remote debugging socket that a debug
 * session's JS runs behind. The debugging tool gives it; until then there is none.
 */
public final class RuntimeConfigProvider {
    private static final RuntimeConfigProvider INSTANCE = new RuntimeConfigProvider();

    private volatile String socketUrl;

    private RuntimeConfigProvider() {
    }

    public static RuntimeConfigProvider getInstance() {
        return INSTANCE;
    }

    /** The remote debugging socket's address (ws:// or wss://), or null when none was given. */
    public String getSocketUrl() {
        return socketUrl;
    }

    public void setSocketUrl(String socketUrl) {
        this.socketUrl = socketUrl;
    }
}
