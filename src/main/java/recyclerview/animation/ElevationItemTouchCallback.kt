package recyclerview.animation

import android.graphics.Canvas
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import itemtouch.BaseItemTouchCallback

/**
 * 实现列表拖动 Item 重叠浮起效果
 */
abstract class ElevationItemTouchCallback : BaseItemTouchCallback() {
    /**
     * True while the next drawn frame should raise the item; it is reset only after a drop.
     */
    private var isElevated = true
    private var wasCleared = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        wasCleared = true
    }

    /**
     * The raise and lower run once per drag, not every frame, because the two flags gate them.
     */
    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (isElevated) {
            // Raise the dragged item
            viewHolder.itemView.animate().translationZ(8f).apply {
                duration = ANIM_DURATION
                interpolator = AccelerateDecelerateInterpolator()
            }.start()
            isElevated = false
        }
        // clearView only sets a flag, and the item is lowered on the next draw pass, which re-arms
        // the raise for the next drag.
        if (wasCleared) {
            // Reset the elevation after drop
            viewHolder.itemView.animate().translationZ(0f).apply {
                duration = ANIM_DURATION
                interpolator = AccelerateInterpolator()
            }.start()
            isElevated = true
            wasCleared = false
        }
        // Called last, so the base class still applies the dX/dY offset after the elevation
        // animation starts.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    companion object {
        private const val ANIM_DURATION = 200L
    }
}
