/*
 * Animates the height of a MaxHeightRelativeLayout from one pixel value to another with a
 * ValueAnimator, writing each frame's Int into the layout params and requesting a layout. The
 * caller supplies the heights, duration, interpolator and two callbacks. onStart runs when the
 * animator starts, and onEnd runs both when it is cancelled and when it ends normally.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import com.valreria.evdanix.chat.layout.widget.MaxHeightRelativeLayout
import com.valreria.utils.logger.FLogger

class FoldExpandAnimationHelper(private val layout: MaxHeightRelativeLayout) {

    /**
     * 动画，改变高度
     */
    fun animateHeight(
        startHeight: Int, endHeight: Int, duration: Long,
        interpolator: TimeInterpolator,
        onStart: () -> Unit, onEnd: () -> Unit
    ) {
        FLogger.d(TAG, "startHeight==$startHeight,endHeight==$endHeight")
        layout.setMaxHeight(-1)
        val layoutParams = layout.layoutParams
        // The start height is applied before the animator runs, so the view already has that
        // height when the first frame arrives.
        layoutParams.height = startHeight
        layout.requestLayout()
        layout.layoutParams = layoutParams
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.duration = duration
        animator.interpolator = interpolator
        animator.addUpdateListener { updateHeight(it) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                onEnd()
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }

            override fun onAnimationStart(animation: Animator) {
                onStart()
            }
        })
        animator.start()
    }

    private fun updateHeight(animator: ValueAnimator) {
        // The cast holds because ValueAnimator.ofInt produces Int values. For example, going from
        // 0 to 300 with a linear interpolator, the halfway frame sets the height to 150.
        val value = animator.animatedValue as Int
        val layoutParams = layout.layoutParams
        layoutParams.height = value
        layout.requestLayout()
        layout.layoutParams = layoutParams
    }

    companion object {
        private const val TAG = "FoldExpandAnimationHelper"
    }
}
