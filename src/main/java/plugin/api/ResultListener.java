/*
 * Callback receiving an integer error code together with an LKPluginHandleResult.
 */
package plugin.api;

import com.norriren.framework.apiplugin.entity.LKPluginHandleResult;

/**
 * 执行结果回调
 */
public interface ResultListener {
    void onResult(int errorCode, LKPluginHandleResult result);
}
