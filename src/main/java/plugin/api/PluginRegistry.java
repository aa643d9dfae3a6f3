/*
 * Container of ApiPlugin instances supporting add, remove, listing all, and clearing.
 */
package plugin.api;

import com.norriren.framework.apiplugin.ApiPlugin;

import java.util.List;

/**
 * 插件容器操作
 */
public interface PluginRegistry {
    void add(ApiPlugin plugin);
    void remove(ApiPlugin plugin);
    List<ApiPlugin> getAll();
    void clear();
}
