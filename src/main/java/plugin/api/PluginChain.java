/*
 * Holds the plugins inside one node. As a PluginInterceptor, it both handles and intercepts
 * events. Its plugins can be checked for membership, listed, added in bulk or removed one at a
 * time, and the chain can be released.
 */
package plugin.api;

import com.norriren.framework.apiplugin.ApiPlugin;

import java.util.List;

/**
 * 节点内的插件链
 */
public interface PluginChain extends PluginInterceptor {

    /**
     * 检查指定插件是否在链中
     */
    boolean contains(ApiPlugin plugin);

    /**
     * 获取链中所有插件
     */
    List<ApiPlugin> getPlugins();

    /**
     * 批量添加插件
     */
    boolean addAll(List<? extends ApiPlugin> plugins);

    /**
     * 从链中移除指定插件
     */
    boolean removeItem(ApiPlugin plugin);

    void onRelease();
}
