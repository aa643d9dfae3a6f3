/*
 * Gives static access to the trace switch of a name by forwarding each query to one SwitchConfig
 * instance, made when the class loads.
 */
package app.switches;

import zalvavex.ZalvaVexImpl;

/**
 * The trace switches that the performance settings deliver, by name: read from the program's
 * switch configuration, which holds the monitor's trace switches.
 */
public final class SwitchManager {
    private static final SwitchConfig CONFIG = new ZalvaVexImpl();

    private SwitchManager() {
    }

    public static boolean isTraceOn(String name) {
        return CONFIG.isTraceSwitchOn(name);
    }
}
