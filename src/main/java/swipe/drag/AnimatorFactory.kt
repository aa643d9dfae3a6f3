/*
 * Builds ObjectAnimators that run a view's alpha, scaleX or scaleY from its current value to a
 * target, so each animation starts wherever the view already is.
 */
package swipe.drag

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

fun fadeAnimator(view: View, value: Float): Animator =
    ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, value)

fun scaleXAnimator(view: View, value: Float): Animator =
    ObjectAnimator.ofFloat(view, View.SCALE_X, view.scaleX, value)

fun scaleYAnimator(view: View, value: Float): Animator =
    ObjectAnimator.ofFloat(view, View.SCALE_Y, view.scaleY, value)
