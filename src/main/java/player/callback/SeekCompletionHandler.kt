/*
 * Relays the video engine's seek-completion callback to a weakly held player by logging it and
 * forwarding a fixed state code with no Bundle.
 */
package player.callback

import com.ss.android.appcenter.common.util.AppCenterLogger
import com.ss.ttvideoengine.SeekCompletionListener
import video.engine.player.TTEnginePlayer
import java.lang.ref.WeakReference

/**
 * FileName: SeekCompletionHandler
 */
class SeekCompletionHandler(player: TTEnginePlayer) : SeekCompletionListener
{
    private val TAG = "TTSeekCompletionListener"
    private val listenerRef = WeakReference(player)
    override fun onCompletion (success: Boolean)
    {
        AppCenterLogger.e(TAG, "EVENT_CODE_SEEK_COMPLETE")
        // Once the player has been garbage collected, get() returns null and the notification is
        // skipped; the success flag is never forwarded.
        val player = listenerRef.get()
        // 通知 seek 完成事件
        player?.notifyState(-99014, null)
    }
}
