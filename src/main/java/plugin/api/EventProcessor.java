/*
 * Processes one LKEvent and returns an LKBasePluginResult for it.
 */
package plugin.api;

import com.norriren.framework.apiplugin.LKEvent;
import com.norriren.framework.apiplugin.entity.LKBasePluginResult;

/**
 * 事件处理
 */
public interface EventProcessor {
    LKBasePluginResult process(LKEvent event);
}
