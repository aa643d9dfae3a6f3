/*
 * Abstract base view for a player's control overlay: a player pushes state into it through the
 * abstract setters (fullscreen, loading, controls visibility, progress, playing, mute, volume),
 * while optional hooks such as setTitle, onLoadingChanged and onLockChanged do nothing unless
 * overridden. The gesture callbacks for reset, down and scroll forward to GestureEvents with this
 * view as the source, so subclasses get that routing without extra wiring.
 */
package player.control

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import app.gesture2.GestureEvents
import app.gesture2.GestureListener
import com.ss.android.lark.player.player.PassportService
import gesture.GestureBaseView

/**
 * 真正的播放器控制器需要继承这个类。
 */
abstract class PlayerControlLayer(context: Context) : GestureBaseView(context), GestureListener, PassportService {

    abstract fun setPlayer(player: GestureListener)

    open fun setTitle(title: String) {}

    abstract fun setFullscreen(fullscreen: Boolean)

    abstract fun setLoading(loading: Boolean)

    abstract fun setControlsVisible(show: Boolean, showLockedControl: Boolean)

    abstract fun setProgress(progress: Int)

    abstract fun setPlaying(playing: Boolean)

    abstract fun setMuted(muted: Boolean)

    abstract fun setVolume(value: Float)

    open fun onLoadingChanged(loading: Boolean) {}

    open fun onLockChanged(locked: Boolean) {}

    abstract fun hideControls()

    open fun setOnStateListener(block: GestureListener.Action2) {}

    /**
     * Null by default, so callers must cope with having no placeholder drawable.
     */
    open fun getPlaceholder(): Drawable? {
        return null
    }

    /**
     * A reset is reported through the ready dispatch, not a reset-specific event.
     */
    override fun onReset() {
        GestureEvents.dispatchReady(this)
    }

    override fun onDown(motion: MotionEvent) {
        GestureEvents.dispatchDown(this, motion)
    }

    override fun onScroll(down: MotionEvent, move: MotionEvent, distanceX: Float, distanceY: Float) {
        GestureEvents.dispatchScroll(this, down, move, distanceX, distanceY)
    }

}
