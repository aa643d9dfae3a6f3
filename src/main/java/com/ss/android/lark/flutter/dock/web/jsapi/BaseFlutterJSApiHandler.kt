/*
 * Base for JS API handlers that run in a Flutter web container. onRequest checks the arguments,
 * wraps the string callback in a FlutterJsApiRequestCallback and passes both to the subclass's
 * handleRequest. init registers the host ComponentActivity with FlutterWebContainerManager and
 * attaches a LifecycleObserver2 that removes it on destroy.
 */
package com.ss.android.lark.flutter.dock.web.jsapi

import android.os.Bundle
import android.os.Parcel
import androidx.activity.ComponentActivity
import com.ss.android.lark.zaltaza.base.ZaltazaLog
import com.ss.android.lark.openapi.move.AbstractInjectJSApiHandler
import com.ss.android.lark.openapi.move.StringResultCallback
import flutter.jsapi.FlutterJsApiRequestCallback
import flutter.web.FlutterWebContainerManager

/**
 * Flutter场景下的jsapi基类
 */
abstract class BaseFlutterJSApiHandler<T : BaseFlutterJSModel?> : AbstractInjectJSApiHandler<T> {
    constructor() : super()
    constructor(source: Parcel?) : super(source)

    abstract fun handleRequest(args: T, callback: FlutterJsApiRequestCallback?)

    override fun onRequest(args: T, callback: StringResultCallback) {
        // Null arguments end the request after logging, and the callback is never invoked.
        if (args == null) {
            ZaltazaLog.logError("BaseFlutterJSApiHandler params is null")
            return
        }
        val callback1 =
            FlutterJsApiRequestCallback(callback)
        try {
            handleRequest(args, callback1)
        } catch (e: Throwable) {
            callback1.failWith(e)
        }
    }

    override fun init(extras: Bundle?) {
        getActivity()?.let {
            // 自动将Activity与Flutter相关联起来
            if (it is ComponentActivity && FlutterWebContainerManager.instance.activities.add(it)) {
                ZaltazaLog.logInfo("flutter web container add lifecycle observer.")
                it.lifecycle.addObserver(LifecycleObserver2(it))
            }
        }
    }
}
