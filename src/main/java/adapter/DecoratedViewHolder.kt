/*
 * Both the swipe callback and setMaxStart end in apply. apply clamps the stored offset and writes
 * it to the content view's translationX, so the two may be called in either order.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list holder whose content can be swiped sideways: the content view follows the swipe offset,
 * kept within [maxStart] towards the start side; a swipe that succeeds moves it out by the full
 * dismiss distance.
 */
abstract class DecoratedViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** The current offset of the content, px (positive towards the start side's reveal). */
    var offset: Float = 0f
        private set

    private var maxStart: Float = Float.MAX_VALUE

    /** The view that moves with the swipe; null when the holder has nothing to move. */
    abstract fun getContentView(): View?

    open fun onOffsetChanged(offset: Float, fullDismiss: Float, success: Boolean) {
        // On success the offset jumps to the full dismiss distance on the side the swipe went. For
        // example, offset -30 with fullDismiss 400 gives -400.
        this.offset = if (success) Math.copySign(fullDismiss, offset) else offset
        apply()
    }

    /** The farthest the content may move towards the start side; the current offset is kept within it. */
    fun setMaxStart(maxStart: Float) {
        this.maxStart = maxStart
        apply()
    }

    private fun apply() {
        // Only the upper bound is clamped, and a successful swipe's offset is clamped too: with
        // maxStart 120, +400 is stored as 120. Negative offsets pass unchanged, and the default
        // Float.MAX_VALUE clamps nothing.
        if (offset > maxStart) offset = maxStart
        getContentView()?.translationX = offset
    }
}
