/*
 * Animates an item's lift and release as a BaseDragCallback.DragListener. On selection it fades
 * the view to 0.8 alpha (or keeps 1 when scaleDown is false), scales it to 1.015 over 300 ms and
 * calls StyleValue.vibrate. On clear it animates alpha and scale back to 1.
 */
package swipe.drag

import android.animation.AnimatorSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.chat.utils.StyleValue

open class DragConfig(
    private val scaleDown: Boolean = true
) : BaseDragCallback.DragListener {

    /**
     * Set only after a lift animation starts, so onDragCleared runs the return animation only
     * after a lift.
     */
    private var animating = false

    override fun onDragSelected(holder: RecyclerView.ViewHolder?) {
        holder?.itemView?.let { view ->
            val animator = AnimatorSet()
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 300
            animator.playTogether(
                fadeAnimator(view, if (scaleDown) 0.8f else 1f),
                scaleXAnimator(view, 1.015f),
                scaleYAnimator(view, 1.015f)
            )
            animator.start()
            StyleValue.vibrate(view.context, 100L)
            animating = true
        }
    }

    override fun onDragCleared(holder: RecyclerView.ViewHolder?) {
        // The flag is reset before the null check, so a clear with no view still ends the pair.
        if (!animating) return else animating = false
        holder?.itemView?.let { view ->
            val animator = AnimatorSet()
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 300
            animator.playTogether(
                fadeAnimator(view, 1f),
                scaleXAnimator(view, 1f),
                scaleYAnimator(view, 1f)
            )
            animator.start()
        }
    }

    companion object
}
