/*
 * Logs each engine info as key=value at error level; a null infos is skipped and logs nothing.
 */
package player.callback

import com.ss.android.appcenter.common.util.AppCenterLogger
import com.ss.ttvideoengine.VideoEngineInfoListener
import com.ss.ttvideoengine.VideoEngineInfos

/** Hears the engine's notes about itself and logs them. */
class EngineInfoListener : VideoEngineInfoListener {
    override fun onVideoEngineInfos(infos: VideoEngineInfos?) {
        if (infos == null) return
        AppCenterLogger.e("EngineInfoListener", "engine info ${infos.key}=${infos.value}")
    }
}
