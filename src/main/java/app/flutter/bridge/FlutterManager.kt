package app.flutter.bridge

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.flutter.container.api.ILKFlutter
import com.ss.android.lark.zaltaza.base.MGCommon
import com.ss.android.lark.zaltaza.base.ZaltazaFlutterPlugin
import zaltaza.stats.FlutterLoadTracker

/**
 * The Flutter pages' host: the activity that shows them, and the Flutter runtime loaded ahead
 * through the registered plug-in (each load reported by [FlutterLoadTracker]).
 */
object FlutterManager {
    private const val FROM_PRELOAD = "preload"

    @Volatile
    var activityClass: Class<out Activity>? = null
        private set

    @JvmStatic
    fun setActivityClass(clazz: Class<out Activity>) {
        activityClass = clazz
    }

    /**
     * Loads the Flutter runtime ahead when a plug-in is registered and built in or installed;
     * otherwise there is nothing to load.
     */
    @JvmStatic
    fun preloadAll() {
        val plugin = ClaymoreServiceLoader.loadFirstOrNull(ZaltazaFlutterPlugin::class.java) ?: return
        if (!plugin.isFlutterBuiltIn() && !plugin.isInstalled()) return
        val start = MGCommon.getUptimeMillis()
        FlutterLoadTracker.reportStart(FROM_PRELOAD)
        plugin.getLKFlutter(FROM_PRELOAD, object : IGetDataCallback<ILKFlutter> {
            override fun onSuccess(data: ILKFlutter) {
                val cost = MGCommon.getElapsedMillis(start)
                FlutterLoadTracker.reportPreload(cost, FROM_PRELOAD)
                FlutterLoadTracker.reportResult(true, cost, null, FROM_PRELOAD)
            }

            override fun onError(err: ErrorResult) {
                FlutterLoadTracker.reportResult(false, MGCommon.getElapsedMillis(start), err.toString(), FROM_PRELOAD)
            }
        })
    }
}
