/*
 * Supplies the ILKFlutter instance. asyncGetLKFlutter first makes sure the plugin is installed
 * through FlutterPluginInstaller. loadFlutter then queues the callback and starts at most one load
 * at a time, via Claymore in the US native package and via Mira otherwise. Both paths report to a
 * PluginCallback, which drains callbacks and clears loading under lock, so every queued caller
 * gets the same result.
 */
package com.ss.android.lark.flutter.plugin.core

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.norriren.framework.callback.UIGetDataCallback
import com.ss.android.lark.flutter.container.api.ILKFlutter
import com.ss.android.lark.zaltaza.base.MGCommon
import com.ss.android.lark.zaltaza.base.ZaltazaLog
import com.ss.android.lark.zaltaza.base.PluginInstallCallback
import com.ss.android.lark.mira.MiraModule
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 插件加载
 */
object FlutterPluginLoader {
    /**
     * True while a load is in flight; only loadFlutter's compareAndSet sets it, and PluginCallback
     * clears it.
     */
    var loading: AtomicBoolean = AtomicBoolean(false)
        private set
    /**
     * Guards callbacks; PluginCallback takes the same lock when it drains them.
     */
    val lock = Any()
    var callbacks: MutableList<IGetDataCallback<ILKFlutter>> = ArrayList<IGetDataCallback<ILKFlutter>>()
        private set

    @JvmStatic
    fun asyncGetLKFlutter(from: String, callback: IGetDataCallback<ILKFlutter>) {
        if (FlutterPluginInstaller.isInstalled2()) {
            loadFlutter(callback, from)
        } else {
            FlutterPluginInstaller.installPlugin(object : PluginInstallCallback {
                override fun onProgress(progress: Int) {}
                override fun onStart() {}

                override fun onSuccess() {
                    // The install success is checked against the real install state before
                    // loading.
                    if (FlutterPluginInstaller.isInstalled2()) {
                        loadFlutter(callback, from)
                    } else {
                        ZaltazaLog.logInfoWithTag(
                            "Plugin",
                            "asyncGetLKFlutter, onInstallSuccess but not real installed!"
                        )
                        // 虽然回调了install success，但实际没有安装成功，防御一下异常情况
                        callback.onError(ErrorResult("plugin: com.ss.android.lark.plugin.flutter_zaltaza not install real"))
                    }
                }

                override fun onFailed(errormsg: String) {
                    callback.onError(ErrorResult(errormsg))
                }
            })
        }
    }

    private fun loadFlutter(callback: IGetDataCallback<ILKFlutter>, from: String) {
        synchronized(lock) { callbacks.add(callback) }
        // Only the caller that flips loading from false to true starts a load, and the rest wait
        // in callbacks. For example, three calls made before a load finishes start one load, and
        // all three get its result.
        if (!loading.compareAndSet(false, true)) return
        // 1、广版通过 Claymore API 加载插件
        // 2、国内版通过 Mira API 加载插件
        if (MGCommon.isUsNativePackage()) {
            registerAndLoad(
                ILKFlutter::class.java,
                "com.ss.android.lark.flutter.container.LKFlutter",
                createPluginCallback(from)
            )
        } else {
            MiraModule.loadPlugin(
                "com.ss.android.lark.plugin.flutter_zaltaza",
                ILKFlutter::class.java,
                "com.ss.android.lark.flutter.container.LKFlutter",
                createPluginCallback(from)
            )
        }
    }

    private fun createPluginCallback(from: String): PluginCallback = PluginCallback()

    // 注册按类名反射创建服务实例的loader
    private fun <T> registerClaymoreLoader(service: Class<T>, className: String) {
        ClaymoreServiceLoader.registerLoader(service, ClaymoreServiceFactory(service, className))
    }

    private fun <T> registerAndLoad(service: Class<T>, className: String, callback: UIGetDataCallback<T>) {
        registerClaymoreLoader(service, className)
        loadClaymoreService(service, className, callback)
    }

    private fun <T> loadClaymoreService(service: Class<T>, className: String, callback: UIGetDataCallback<T>) {
        // Takes the first service registered for the class; a null result is reported as an error,
        // not a success.
        val result: Any? = ClaymoreServiceLoader.loadFirstOrNull(
            service,
        )
        if (result != null) {
            ZaltazaLog.logInfoWithTag("Plugin", "claymore service: $className load success")
            // Unchecked cast: the result is assumed to be a T because the loader was registered
            // for that service class.
            callback.onSuccess(result as T)
        } else {
            ZaltazaLog.logInfoWithTag("Plugin", "claymore service: $className load failed")
            callback.onError(ErrorResult("claymore service find error"))
        }
    }
}
