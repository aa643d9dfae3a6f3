/*
 * Fades a view in or out over 200 ms by animating its alpha, with one animator per direction. show
 * and hide cancel the opposite fade before starting their own, and the listeners keep visibility
 * and the visible flag in step.
 */
package photoeditor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

class FadeToggle(
    val view: View
) {
    private val showAnimator: ObjectAnimator
    private val hideAnimator: ObjectAnimator
    /**
     * Flipped in each animator's onAnimationStart, not in show or hide, so a repeated call is
     * ignored once the matching fade has started.
     */
    var visible = true
        private set

    init {
        showAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
            .setDuration(200)
        hideAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
            .setDuration(200)

        showAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                view.alpha = 1.0f
            }

            override fun onAnimationEnd(animation: Animator) {
                view.alpha = 1.0f
            }

            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
                visible = true
            }
        })

        // Cancel and end both leave the view transparent and GONE, so an interrupted fade-out
        // still removes it from layout.
        hideAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animator: Animator) {
                view.alpha = 0.0f
                view.visibility = View.GONE
            }

            override fun onAnimationEnd(animator: Animator) {
                view.alpha = 0.0f
                view.visibility = View.GONE
            }

            override fun onAnimationStart(animator: Animator) {
                view.visibility = View.VISIBLE
                visible = false
            }
        })
    }

    fun show() {
        if (visible) return

        // Cancelling runs the hide listener's GONE before the fade-in's start sets VISIBLE; the
        // fade-in always begins at alpha 0.
        if (hideAnimator.isRunning) {
            hideAnimator.cancel()
        }

        showAnimator.start()
    }

    fun hide() {
        if (!visible) return

        if (showAnimator.isRunning) {
            showAnimator.cancel()
        }

        hideAnimator.start()
    }
}
