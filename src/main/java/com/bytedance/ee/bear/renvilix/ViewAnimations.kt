/*
 * Extension functions on View that pass on to ViewUtils2 or set the view's layout height and
 * rotation directly.
 */
package com.bytedance.ee.bear.renvilix

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

/** Shows the view (visible) or removes it from the layout (gone). */
fun View.setVisible(visible: Boolean) = ViewUtils2.setViewVisible(this, visible)

/** Sets the view's layout height to [height] pixels at once. */
fun View.setHeight(height: Int) {
    // A view with no params yet gets a match-parent width along with the height.
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    params.height = height
    layoutParams = params
}

/** Animates the view's layout height to [height] pixels. */
fun View.animateHeight(height: Int) {
    // With no params there is nothing to animate from, and ViewUtils2 would return without change,
    // so the height is set at once.
    if (layoutParams == null) setHeight(height) else ViewUtils2.setLayoutHeightAnimated(this, height)
}

/** Turns the view from [from] to [to] degrees. */
fun View.animateRotation(to: Float, from: Float) {
    // Runs for 200 ms and starts at from, not at the current rotation, so the view jumps to from
    // first.
    ObjectAnimator.ofFloat(this, View.ROTATION, from, to).setDuration(200).start()
}
