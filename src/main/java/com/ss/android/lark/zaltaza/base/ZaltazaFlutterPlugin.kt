/*
 * A contract for the plugin plus one static start-up helper. getLKFlutter hands the runtime back
 * through a callback instead of returning it. installOrUpdatePluginIfNeed takes a nullable
 * callback, so the helper can start it without listening.
 */
package com.ss.android.lark.zaltaza.base

import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.flutter.container.api.ILKFlutter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The Flutter plugin: its version, whether it is built in or installed (downloaded), installing,
 * updating and removing it, and handing out the loaded Flutter runtime.
 */
interface ZaltazaFlutterPlugin {
    fun getVersion(): String

    fun isFlutterBuiltIn(): Boolean

    fun getLKFlutter(from: String, callback: IGetDataCallback<ILKFlutter>)

    fun isInstalled(): Boolean

    /** The plugin is updated by itself when a newer one is out. */
    fun isAutoUpdatePlugin(): Boolean

    fun install(cb: PluginInstallCallback)

    fun installOrUpdatePluginIfNeed(cb: PluginInstallCallback?)

    fun uninstall()

    companion object {
        // A process-wide flag shared by every plugin instance; it is set once and never cleared.
        private val started = AtomicBoolean(false)

        /**
         * Once per process: installs the plugin, or updates it when it updates by itself; a
         * built-in plugin needs neither.
         */
        @JvmStatic
        fun initLarkApiIfNeeded(api: ZaltazaFlutterPlugin?) {
            // The order matters: a null or built-in plugin returns before compareAndSet, so it
            // does not use up the one start. Only the first call with a non-built-in plugin gets
            // past, and later calls return even if that install failed.
            if (api == null || api.isFlutterBuiltIn() || !started.compareAndSet(false, true)) return
            // Installed and not auto-updating does nothing; not installed installs; installed and
            // auto-updating asks for an update. The null callback leaves the outcome unobserved
            // here.
            if (!api.isInstalled() || api.isAutoUpdatePlugin()) {
                api.installOrUpdatePluginIfNeed(null)
            }
        }
    }
}
