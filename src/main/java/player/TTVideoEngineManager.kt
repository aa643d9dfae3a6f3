/*
 * Creates video engines for the "docs"/"video" scope through LarkPlayerKit and sets up preloading.
 * createEngine returns a new engine that already has the caller's engine and info listeners
 * attached. prepareForPreload starts the data loader for the same scope, then writes the path and
 * a size value into TTVideoEngine's global settings. enableDebugLog turns on engine logging only
 * while the debug_config flag is set.
 */
package player

import android.content.Context
import app.prefs.ScopedSharedPreferences
import com.ss.android.lark.playerconfig.LarkPlayerKit
import com.ss.android.lark.playerconfig.LarkPlayerSettings
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineInfoListener
import com.ss.ttvideoengine.VideoEngineListener
import com.ss.ttvideoengine.log.VideoEventListener
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import log3.BearLogger

object TTVideoEngineManager {
    @JvmStatic
    fun enableDebugLog() {
        // The flag is read again on each call, so when it is false nothing is logged or turned on.
        if (isDebugLogEnabled()) {
            BearLogger.infoTagged("TTVideoEngineManager", "TTVideoLog has open")
            TTVideoEngineLog.turnOn(1, 1)
        }
    }

    @JvmStatic
    fun createEngine(
        context: Context?,
        eventListener: VideoEventListener,
        engineListener: VideoEngineListener,
        videoEngineInfoListener: VideoEngineInfoListener,
        mediaType: Int
    ): TTVideoEngine {
        BearLogger.infoTagged("TTVideoEngineManager", "instanceTTVideoEngine ")
        val nonStandardEngineSetting = LarkPlayerSettings.NonStandardEngineSetting()
        // Only enableLooper is changed from the setting's default values before the engine is
        // built.
        nonStandardEngineSetting.enableLooper = 0
        // also attaches both listeners but still returns the engine itself, so callers get it
        // already wired.
        return LarkPlayerKit.createEngine("docs", "video", nonStandardEngineSetting).also { engine ->
            engine.setListener(engineListener)
            engine.setVideoEngineInfoListener(videoEngineInfoListener)
        }
    }

    private fun isDebugLogEnabled(): Boolean {
        // A missing key reads as false, so logging stays off unless the preference was written.
        return ScopedSharedPreferences("debug_config").getValue("tt_video_log_enable", false)
    }

    @JvmStatic
    fun prepareForPreload(path: String) {
        BearLogger.infoTagged("TTVideoEngineManager", "prepareForVideoPreload, ")
        // This starts the loader for the same "docs"/"video" scope that createEngine passes to
        // LarkPlayerKit.
        LarkPlayerKit.startDataLoader("docs", "video")
        TTVideoEngine.setStringValue(0, path)
        TTVideoEngine.setIntValue(1, 104857600)
    }
}
