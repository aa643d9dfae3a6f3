/*
 * Holds two raw strings read from a settings map, detect_mode and receiver_action; a null map
 * leaves both fields null.
 */
package push.signal;

import java.util.HashMap;
import java.util.Map;

public class DetectConfig {
    public String detectMode;

    public String receiverAction;

    public DetectConfig(Map<String, String> settings) {
        if (settings == null) {
            settings = new HashMap<>();
        }
        this.detectMode = settings.get("detect_mode");
        this.receiverAction = settings.get("receiver_action");
    }
}
