/*
 * Wraps one BottomSheetBehavior and fans its single callback out to the registered listener and
 * callbacks. The constructor makes the sheet hideable and registers the relay once. State, peek
 * height and draggability are written straight to the behavior, so their effects are material's
 * own.
 */
package app.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.popup2.SlideListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A popup panel's sheet: its state, peek height and dragging, over material's [BottomSheetBehavior].
 * Slides go to the event listener and then to each slide callback; state changes to the callbacks.
 */
class BottomSheetController(private val behavior: BottomSheetBehavior<View>) {
    /**
     * Iteration runs over a snapshot, so a callback added during a relay hears only later events;
     * this class never removes callbacks.
     */
    private val slideCallbacks = CopyOnWriteArrayList<SheetSlideCallback>()
    /**
     * Holds at most one listener; setEventListener replaces it, null stops it, and it never hears
     * state changes.
     */
    private var eventListener: SlideListener? = null

    init {
        // Hideable from the start, so setState can take the sheet to STATE_HIDDEN.
        behavior.isHideable = true
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                slideCallbacks.forEach { it.onStateChanged(bottomSheet, newState) }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                eventListener?.onSlide(bottomSheet, slideOffset)
                slideCallbacks.forEach { it.onSlide(bottomSheet, slideOffset) }
            }
        })
    }

    val isExpanded: Boolean get() = behavior.state == BottomSheetBehavior.STATE_EXPANDED

    val state: Int get() = behavior.state

    fun setState(state: Int) {
        // State changes made here come back through the relay to every slide callback.
        behavior.state = state
    }

    fun addSlideCallback(callback: SheetSlideCallback) {
        slideCallbacks.add(callback)
    }

    fun setEventListener(listener: SlideListener?) {
        eventListener = listener
    }

    /** The collapsed height in pixels; 0 or less lets the sheet choose. */
    fun setPeekHeight(peekHeight: Int) {
        // Example: 300 sets 300 px, while 0 or -1 set PEEK_HEIGHT_AUTO.
        behavior.peekHeight = if (peekHeight > 0) peekHeight else BottomSheetBehavior.PEEK_HEIGHT_AUTO
    }

    fun setDraggable(draggable: Boolean) {
        behavior.isDraggable = draggable
    }
}
