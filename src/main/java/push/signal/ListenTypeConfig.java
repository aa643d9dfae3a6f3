/*
 * Reads the listen_type setting and splits its comma-separated value into listenTypes with a
 * shared utility; a null settings map is treated as empty.
 */
package push.signal;

import com.ss.android.message.util.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListenTypeConfig {
    public List<String> listenTypes;

    final String keyListenType = "listen_type";
    
    public ListenTypeConfig(Map<String, String> settings) {
        if (settings == null) {
            settings = new HashMap<>();
        }
        
        this.listenTypes = ToolUtils.stringDividedByCommaToList(settings.get(keyListenType));
    }
}
