/*
 * Receives the single load result and passes it to every callback queued in FlutterPluginLoader.
 */
package com.ss.android.lark.flutter.plugin.core

import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.flutter.container.api.ILKFlutter
import com.ss.android.lark.mira.UIGetPluginCallback

// 插件加载的结果回调包装
class PluginCallback internal constructor() : UIGetPluginCallback<ILKFlutter>() {
    /**
     * Copies and clears the queue and resets loading in one step under the loader's lock, so a
     * caller arriving afterwards starts a new load instead of being lost.
     */
    private fun getCallbacks(): MutableList<IGetDataCallback<ILKFlutter>> {
        synchronized(FlutterPluginLoader.lock) {
            val callbacks = ArrayList<IGetDataCallback<ILKFlutter>>(FlutterPluginLoader.callbacks)
            FlutterPluginLoader.callbacks.clear()
            FlutterPluginLoader.loading.set(false)
            return callbacks
        }
    }

    override fun onErrored(error: ErrorResult?) {
        for (callback in getCallbacks()) {
            // A null error is replaced by a default ErrorResult.
            callback.onError(error ?: ErrorResult("innerGetLKFlutter, onError"))
        }
    }

    override fun onSuccessed(pluginObject: ILKFlutter?) {
        for (callback in getCallbacks()) {
            callback.onSuccess(pluginObject)
        }
    }
}
