package plugin.api;

import com.norriren.framework.apiplugin.LKEvent;
import com.norriren.framework.apiplugin.entity.LKPluginInterceptResult;

/**
 * 插件拦截器接口
 */
public interface PluginInterceptor extends PluginEventHandler {
    /**
     * 拦截事件
     */
    LKPluginInterceptResult intercept(LKEvent event);
}
