/*
 * A coordinator layout that makes one attached child a bottom sheet and exposes it through a
 * controller. attachContent must run before getBehavior, which throws otherwise.
 */
package com.bytedance.android.openplatform.popup.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.sheet.BottomSheetController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import popup.params.PopupConfig2

/** The layout a popup panel's sheet slides in: its content becomes a bottom sheet when attached. */
class PopupContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CoordinatorLayout(context, attrs) {
    private var controller: BottomSheetController? = null

    /** Makes [view] (added here if it isn't yet) the sheet, with [config]'s peek height. */
    fun attachContent(view: View, config: PopupConfig2) {
        // A view held by another parent is removed from it first, since a view can have only one
        // parent; a view already here is not added again.
        if (view.parent !== this) {
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        val behavior = BottomSheetBehavior<View>()
        (view.layoutParams as LayoutParams).behavior = behavior
        // Asks for a new layout, so the coordinator lays the child out under the behavior just
        // set.
        view.requestLayout()
        // Each call replaces the controller, so getBehavior returns the sheet of the most recently
        // attached view.
        controller = BottomSheetController(behavior).apply { setPeekHeight(config.uiParams.peekHeight) }
    }

    /** The sheet of the attached content. */
    fun getBehavior(): BottomSheetController =
        controller ?: throw IllegalStateException("no content attached to the popup container")
}
