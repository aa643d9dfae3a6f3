/*
 * Reads the process-listening settings. callback_intent and harmony_listen_method are kept as raw
 * strings, listen_type is split on commas into a list, and kill_process_mode is parsed as an
 * integer. A null settings map is treated as empty.
 */
package push.signal;

import com.ss.android.message.util.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessListenConfig {
    public String callbackIntent;
    public String harmonyListenMethod;
    public int killProcessMode;
    public List<String> listenTypes;

    final String keyCallbackIntent = "callback_intent";
    final String keyHarmonyListenMethod = "harmony_listen_method";
    final String keyListenType = "listen_type";
    
    public ProcessListenConfig(Map<String, String> settings) {
        if (settings == null) {
            settings = new HashMap<>();
        }
        this.callbackIntent = settings.get(keyCallbackIntent);
        this.harmonyListenMethod = settings.get(keyHarmonyListenMethod);
        // The value 1 is passed as the fallback.
        this.killProcessMode = ToolUtils.parseInt(settings.get("kill_process_mode"), 1);
        this.listenTypes = ToolUtils.stringDividedByCommaToList(settings.get(keyListenType));
    }
}
