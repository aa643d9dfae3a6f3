/*
 * Gives the module static access to the host app's services. Settings builds each settings class
 * once by reflection and caches the instance in a concurrent map. The version, build-kind, device
 * and clock calls read their answers fresh on every call, and reportMonitorEvent forwards to the
 * monitoring agent.
 */
package com.ss.android.lark.zaltaza.base

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.SystemClock
import com.bytedance.apm.ApmAgent
import com.bytedance.ee.bear.appsetting.AppSettings
import com.ss.android.lark.appsetting.annotation.AppConfig
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.lark.monitor.callback.DevicePerfManager
import com.ss.android.lark.storage.LarkQuavaRa
import com.ss.android.lark.storage.StorageDomain
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.utils.PackageChannelManager
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * What the Flutter (zaltaza) module takes from the program: the application, its version and
 * build kind, clocks, the device class, monitoring, settings, the user's store and the Flutter
 * plugin.
 */
object MGCommon {

    /** The settings classes the module reads, one instance each. */
    object Settings {
        /**
         * Keyed by settings class, with one instance per key, which is why the cast in getSetting
         * holds.
         */
        private val settings = ConcurrentHashMap<Class<*>, Any>()

        /**
         * The first call builds the instance with the no-argument constructor, lets parse fill it,
         * and stores it; later calls return that same instance even if the setting has changed
         * since. Under a race the block may run twice, but getOrPut stores and returns only one
         * instance. A class without a no-argument constructor throws here, and nothing is cached
         * then.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> getSetting(clazz: Class<T>): T =
            settings.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance().also { parse(it) } } as T

        /** Hands an [AppConfig] class its setting's text, when the setting is there. */
        private fun parse(setting: Any) {
            // A class without @AppConfig, or whose key has no setting text, keeps its constructor
            // defaults.
            val config = setting.javaClass.getAnnotation(AppConfig::class.java) ?: return
            val data = AppSettings.getInstance().getString(config.key) ?: return
            // Calls the public method named by the annotation's parse that takes one String,
            // passing it the raw setting text. If that method is missing or throws, getSetting
            // throws and caches nothing.
            setting.javaClass.getMethod(config.parse, String::class.java).invoke(setting, data)
        }
    }

    /** The module's key-value store of the signed-in user. */
    object PrivaRen {
        /**
         * Made once and shared by every call.
         */
        private val domain = StorageDomain("zaltaza")

        @JvmStatic
        fun getZaltazaPrivaRenForUser(): com.ss.android.lark.storage.kv.repo.PrivaRen =
            LarkQuavaRa.getRepo(domain, null, false)
    }

    /** The Flutter plugin registered with the service loader. */
    object ZaltazaApiHolder {
        /**
         * Asks the service loader on every call; this object keeps no reference to the result.
         */
        @JvmStatic
        fun getZaltazaApi(): ZaltazaFlutterPlugin = ClaymoreServiceLoader.loadFirst(ZaltazaFlutterPlugin::class.java)
    }

    object ProcessHolder {
        /**
         * Empty when the platform gives no name. Application.getProcessName exists from API 28 on.
         */
        @JvmStatic
        fun getProcessName(): String = Application.getProcessName() ?: ""
    }

    /** Counts kept for the next log upload. */
    object LogBuffer {
        @JvmField
        var preRequestFailedCount: Int = 0

        @JvmField
        var preRequestSuccessCount: Int = 0
    }

    @JvmStatic
    fun getApplication(): Application = LarkContext.getApplication()

    /**
     * The same application object as getApplication, typed as a Context.
     */
    @JvmStatic
    fun getContext(): Context = LarkContext.getApplication()

    @JvmStatic
    fun getAppVersion(): String {
        val context = getContext()
        // The versionName of this app's own package; an unset versionName gives an empty string.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /** A debuggable (develop) build. */
    @JvmStatic
    fun isDevelopPackage(): Boolean = (getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * Same answer as isDevelopPackage: any debuggable build counts as debug mode.
     */
    @JvmStatic
    fun isDebugMode(): Boolean = isDevelopPackage()

    /** The build made for the US market (its channel names it). */
    @JvmStatic
    fun isUsNativePackage(): Boolean = PackageChannelManager.getBuildPackageChannel(getContext()).contains("us_native", ignoreCase = true)

    /**
     * Read from the device performance manager on every access, never stored. Java calls it as the
     * static getter isLowEndDevice().
     */
    @JvmStatic
    val isLowEndDevice: Boolean
        get() = DevicePerfManager.getDevicePerfInfo().isLowDevice()

    /**
     * The uptime clock, which does not advance in deep sleep. Pair it with getElapsedMillis: start
     * 1000 and now 1450 gives 450.
     */
    @JvmStatic
    fun getUptimeMillis(): Long = SystemClock.uptimeMillis()

    /** The time passed since start (an uptime in ms). */
    @JvmStatic
    fun getElapsedMillis(start: Long): Long = SystemClock.uptimeMillis() - start

    /**
     * Forwards the event unchanged; null objects are passed along as they are.
     */
    @JvmStatic
    fun reportMonitorEvent(name: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
        ApmAgent.monitorEvent(name, category, metric, extra)
    }
}
