/*
 * A static-only holder whose read forwards the key to SystemPropertyReader with a fixed default.
 */
package storage4;

import sysprop.SystemPropertyReader;

/** Reads a system configuration value from the device's system properties. */
final class ActionTarget {
    private ActionTarget() {
    }

    static String read(String key) {
        return SystemPropertyReader.getSystemProperty(key, "");
    }
}
