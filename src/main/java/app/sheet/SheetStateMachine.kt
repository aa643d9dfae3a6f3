/*
 * Holds one level that starts expanded. setHeightMode sets it from the panel's height mode, and
 * onStateChanged overwrites it with each expanded or collapsed state the sheet settles in. The
 * behavior is kept for subclasses.
 */
package app.sheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import popup.params.PopupConfig2

/**
 * Which height a popup panel's sheet opens at ([heightLevel]): expanded for a panel of fixed height,
 * collapsed to its peek height for one that wraps its content. Once the user settles the sheet
 * expanded or collapsed, it opens there again.
 */
open class SheetStateMachine(protected val behavior: BottomSheetController) {
    var heightLevel: Int = BottomSheetBehavior.STATE_EXPANDED
        private set

    fun setHeightMode(heightMode: Int) {
        // Any mode other than HEIGHT_MODE_WRAP counts as fixed and opens expanded.
        heightLevel = if (heightMode == PopupConfig2.HEIGHT_MODE_WRAP) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }

    open fun onStateChanged(newState: Int) {
        // Dragging, settling, half-expanded and hidden states leave the level alone, so hiding the
        // sheet never makes it reopen hidden.
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            heightLevel = newState
        }
    }
}
