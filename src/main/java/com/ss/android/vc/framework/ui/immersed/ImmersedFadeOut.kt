/*
 * Animates a view's alpha to 0 on entering immersed mode and back to 1 on leaving, over 200 ms by
 * default. fadeIn and fadeOut can also be called from Java with an optional duration and listener.
 * Every run starts from the view's current alpha, so a fade cut short goes on from where it
 * stopped.
 */
package com.ss.android.vc.framework.ui.immersed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/** Fades a view out when the meeting turns immersed, and back in when it leaves immersed mode. */
object ImmersedFadeOut : ImmersedTransform {
    const val DEFAULT_DURATION = 200L

    override fun apply(view: View, immersed: Boolean) {
        if (immersed) fadeOut(view) else fadeIn(view)
    }

    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View, duration: Long = DEFAULT_DURATION, listener: ImmersedAnimationListener? = null) =
        animate(view, 1f, duration, listener)

    @JvmStatic
    @JvmOverloads
    fun fadeOut(view: View, duration: Long = DEFAULT_DURATION, listener: ImmersedAnimationListener? = null) =
        animate(view, 0f, duration, listener)

    private fun animate(view: View, alpha: Float, duration: Long, listener: ImmersedAnimationListener?) {
        // Cancels any ViewPropertyAnimator work on the view, such as ImmersedTranslateY's slide,
        // before the alpha animator starts.
        view.animate().cancel()
        // Starting from view.alpha means that if a fade-out stopped at 0.6, fading in animates 0.6
        // to 1 without a jump.
        ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, alpha).apply {
            this.duration = duration
            // The listener is optional; without one the animation runs the same and reports to no
            // one.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    listener?.onAnimationStart(view, animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    listener?.onAnimationEnd(view, animation)
                }
            })
            start()
        }
    }
}
