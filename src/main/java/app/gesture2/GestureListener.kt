/*
 * GestureEvents calls these on every listener except the source. onScroll gets the first down
 * event and the current one. Action2 is a fun interface, so a lambda can implement it.
 */
package app.gesture2

import android.view.MotionEvent

/** Told a player's gestures: a finger going down, scrolling, and the reset when it lifts. */
interface GestureListener {
    fun onReset()

    fun onDown(motion: MotionEvent)

    fun onScroll(down: MotionEvent, move: MotionEvent, distanceX: Float, distanceY: Float)

    /** Told when a player's state (playing, paused, ...) changes. */
    fun interface Action2 {
        fun onStateChanged(state: Int)
    }
}
