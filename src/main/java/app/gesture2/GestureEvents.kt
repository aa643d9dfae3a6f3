/*
 * Relays gestures among registered listeners in registration order. The layer that saw a gesture
 * passes itself as source, and every other listener gets the matching callback.
 */
package app.gesture2

import android.view.MotionEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands a player layer's gestures on to the listeners registered (the player, its other layers);
 * the layer a gesture comes from is not told it again.
 */
object GestureEvents {
    private val listeners = CopyOnWriteArrayList<GestureListener>()

    @JvmStatic
    fun register(listener: GestureListener) {
        // addIfAbsent keeps a listener from being registered twice and so told each gesture twice.
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun unregister(listener: GestureListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun dispatchReady(source: GestureListener) {
        // Compared by identity, not equals, so only that exact source object is skipped. A ready
        // dispatch reaches listeners as onReset.
        listeners.forEach { if (it !== source) it.onReset() }
    }

    @JvmStatic
    fun dispatchDown(source: GestureListener, motion: MotionEvent) {
        listeners.forEach { if (it !== source) it.onDown(motion) }
    }

    @JvmStatic
    fun dispatchScroll(source: GestureListener, down: MotionEvent, move: MotionEvent, distanceX: Float, distanceY: Float) {
        listeners.forEach { if (it !== source) it.onScroll(down, move, distanceX, distanceY) }
    }
}
