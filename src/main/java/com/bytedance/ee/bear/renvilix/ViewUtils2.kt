/*
 * Static helpers behind the View extensions: animated height, visibility and margin params.
 */
package com.bytedance.ee.bear.renvilix

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/** View helpers of the table pages. */
object ViewUtils2 {
    /** Animates [view]'s layout height from its current height to [height] pixels. */
    @JvmStatic
    fun setLayoutHeightAnimated(view: View, height: Int) {
        // A view without params is left as it is.
        val params = view.layoutParams ?: return
        // Starts from the measured height once the view is laid out; before that, from the params
        // height clamped at zero, because MATCH_PARENT and WRAP_CONTENT are negative. An
        // unmeasured WRAP_CONTENT view therefore grows from 0.
        val from = if (view.height > 0) view.height else params.height.coerceAtLeast(0)
        ValueAnimator.ofInt(from, height).apply {
            duration = 200
            addUpdateListener {
                // The same params object is changed and assigned again on every frame, so the view
                // lays out again each time.
                params.height = it.animatedValue as Int
                view.layoutParams = params
            }
            start()
        }
    }

    @JvmStatic
    fun setViewVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Margin layout params that match the parent's width and height, or wrap the content where not. */
    @JvmStatic
    fun createMarginLayoutParams(wrapWidth: Boolean, wrapHeight: Boolean): ViewGroup.MarginLayoutParams =
        ViewGroup.MarginLayoutParams(
            if (wrapWidth) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
            if (wrapHeight) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        )
}
