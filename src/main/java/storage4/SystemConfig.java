/*
 * Looks up a config value by key, first through ActionTarget, then from a file path under
 * .SystemConfig.
 */
package storage4;

import java.io.File;

import util.text2.StringUtils2;

public final class SystemConfig {
    public static String readConfig(String key) {
        String value = "";
        try {
            value = ActionTarget.read(key);
        } catch (Throwable e) {
        }
        // A failed read leaves value empty, so it also triggers the file fallback.
        if (StringUtils2.isBlank(value)) {
            value = LifecycleState.readFile(".SystemConfig" + File.separator + key);
        }
        return value;
    }
}
