package app.switches;

/**
 * The trace switches that the performance settings deliver, by name. No settings service runs in
 * this build, so none is delivered and every trace switch is off.
 */
public final class SwitchManager {
    private SwitchManager() {
    }

    public static boolean isTraceOn(String name) {
        return false;
    }
}
