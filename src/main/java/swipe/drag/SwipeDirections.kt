/*
 * Maps booleans to ItemTouchHelper direction flags and action states to checks. swipeFlags yields
 * the vertical pair UP|DOWN and dragFlags the horizontal LEFT|RIGHT, while isSwipeState matches
 * ACTION_STATE_DRAG and isDragState matches ACTION_STATE_SWIPE.
 */
package swipe.drag

import androidx.recyclerview.widget.ItemTouchHelper

/**
 *
 * swipe, drag 判断的基本 flag 判断
 */

abstract class SwipeDirections : ItemTouchHelper.Callback() {

    protected fun swipeFlags(canSwipe: Boolean) = if (canSwipe) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
    protected fun dragFlags(swipeable: Boolean) = if (swipeable) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0

    companion object {
        fun isSwipeState(actionState: Int) = actionState == ItemTouchHelper.ACTION_STATE_DRAG

        fun isDragState(actionState: Int) = actionState == ItemTouchHelper.ACTION_STATE_SWIPE
    }
}
