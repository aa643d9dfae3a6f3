/*
 * BottomSheetController relays both calls from its behavior to every callback it holds.
 */
package app.sheet

import android.view.View

/** Told as a popup panel's sheet slides and as it settles in a state (a BottomSheetBehavior state). */
interface SheetSlideCallback {
    fun onSlide(bottomSheet: View, slideOffset: Float)

    fun onStateChanged(bottomSheet: View, newState: Int)
}
