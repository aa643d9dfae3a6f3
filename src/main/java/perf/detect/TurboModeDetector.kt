/*
 * Relays device performance level changes from DevicePerfManager to observers: init7 registers the
 * listener, each onLevelChanged stores and dispatches the level, and unInit unregisters it.
 */
package perf.detect

import android.content.Context
import app.preload6.PreloadService
import com.ss.android.lark.monitor.callback.DevicePerfInfo
import com.ss.android.lark.monitor.callback.DevicePerfManager
import ui.observer.BaseObserverManager

/**
 * 设备性能等级变化的detector
 */
class TurboModeDetector : BaseObserverManager<Int>(), DevicePerfManager.LevelListener {

    private var mode: Int = 0

    override fun onLevelChanged(level: Int, devicePerfInfo: DevicePerfInfo) {
        mode = level
        dispatch(mode)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun init7(context: Context, preloadService: PreloadService) {
        super.init7(context, preloadService)
        DevicePerfManager.getInstance()
            .registerCallback(this, "TurboModeDetector")
    }

    /**
     * Reads the current downgrade level from DevicePerfManager instead of mode, so a value exists
     * before any change is reported.
     */
    override fun createValue(): Int {
        return DevicePerfManager.getDevicePerfInfo().downgradeLevel
    }

    override fun unInit() {
        DevicePerfManager.getInstance()
            .unregisterCallback(this)
    }

    companion object
}
