/*
 * Lets a caller override only the Animator.AnimatorListener callback it needs, such as
 * onAnimationEnd, while the other three stay empty.
 */
package com.bytedance.ee.bear.renvilix.common

import android.animation.Animator

/** An animator listener that does nothing; override the steps you need. */
open class EmptyAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
