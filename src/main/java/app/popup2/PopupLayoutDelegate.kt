/*
 * Base for popup layout kinds: subclasses supply the enter and exit animators, corner radii,
 * gravity and close icon, while adjustPosition and isPad are shared by all of them.
 */
package app.popup2

import android.view.View
import com.bytedance.android.galtaren.R
import com.bytedance.ies.bullet.service.popup.ui.AbsPopupFragment

/**
 * How a popup fragment is placed, rounded and animated: each kind of popup (fade, slide from a
 * side) gives its own animators, corners, gravity and close icon.
 */
abstract class PopupLayoutDelegate(val fragment: AbsPopupFragment) {
    abstract fun createEnterAnimator(): android.animation.ObjectAnimator

    abstract fun createExitAnimator(): android.animation.ObjectAnimator

    abstract fun getCornerRadii(): FloatArray

    abstract fun getGravity(): Int

    abstract fun getCloseIconResId(): Int

    /**
     * Lifts the rounded popup by [offset] px while [isShowing] (the keyboard shows), back to its
     * place otherwise, and gives it [height] when one is given.
     */
    open fun adjustPosition(isShowing: Boolean, offset: Int, height: Int?) {
        // Nothing can be moved before the fragment's container view exists, and a missing rounded
        // view means nothing to shift.
        if (!fragment.isContainerViewInitialized) return
        val round = fragment.popupContainerView.findViewById<View>(R.id.bullet_popup_round) ?: return
        // A negative translation moves the view up: an offset of 300 puts it 300 px higher, and 0
        // puts it back, with its layout unchanged.
        round.translationY = if (isShowing) -offset.toFloat() else 0f
        if (height != null) {
            round.layoutParams = round.layoutParams.apply { this.height = height }
        }
    }

    /** A tablet: the smallest screen side is 600dp or more. */
    fun isPad(): Boolean = fragment.act.resources.configuration.smallestScreenWidthDp >= 600
}
