/*
 * Logs every play event the engine's event manager sends at error level; a null event prints
 * "null".
 */
package player.callback

import com.ss.android.appcenter.common.util.AppCenterLogger
import com.ss.ttvideoengine.log.VideoEventManager

/** Hears the engine's play events (its play logs) and logs each one. */
class VideoEventListener : VideoEventManager.Listener {
    override fun onEvent(event: String?) {
        AppCenterLogger.e("VideoEventListener", "video event $event")
    }
}
