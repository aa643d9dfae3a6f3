/*
 * Describes one node in a tree of plugin holders. As a PluginInterceptor, each node both handles
 * and intercepts events. It owns a PluginChain for its plugins and exposes an LKPluginContext, an
 * Android Context and an integer unique id. Parent and children accessors form the tree, and
 * addChild, contains and isChildOf take other nodes. register, reset and onRelease act on the node
 * itself.
 */
package plugin.api;

import android.content.Context;

import com.norriren.framework.apiplugin.ApiPlugin;
import com.norriren.framework.apiplugin.LKEvent;
import com.norriren.framework.apiplugin.LKPluginContext;
import com.norriren.framework.apiplugin.entity.LKBasePluginResult;

import java.util.List;

/**
 * 树节点接口
 */
public interface PluginNode extends PluginInterceptor {

    /**
     * 获取 Bridge 上下文
     */
    LKPluginContext getBridgeContext();

    /**
     * 获取关联的 Android Context
     */
    Context getContext();

    /**
     * 获取插件执行链
     */
    PluginChain getChain();

    /**
     * 发送事件到该节点
     */
    LKBasePluginResult sendEvent(LKEvent event);

    /**
     * 获取父节点
     */
    PluginNode getParent();

    /**
     * 获取该节点的唯一标识
     */
    int getUniqueId();

    /**
     * 获取所有子节点
     */
    List<PluginNode> getChildren();

    /**
     * 注册插件到该节点
     */
    void register(ApiPlugin plugin);

    void reset();

    /**
     * 添加子节点
     */
    void addChild(PluginNode child);

    boolean contains(PluginNode target);

    boolean isChildOf(PluginNode other);

    /**
     * 释放该节点
     */
    void onRelease();
}
