/*
 * Handles one LKEvent and returns an LKPluginHandleResult for it.
 */
package plugin.api;

import com.norriren.framework.apiplugin.LKEvent;
import com.norriren.framework.apiplugin.entity.LKPluginHandleResult;

/**
 * 事件处理
 */
public interface PluginEventHandler {
    LKPluginHandleResult handleEvent(LKEvent event);
}
