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

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Reset the elevation after drop, here, since the item may not be drawn again after clearView
        viewHolder.itemView.animate().translationZ(0f).apply {
            duration = ANIM_DURATION
            interpolator = AccelerateInterpolator()
        }.start()
        isElevated = true
    }

    /**
     * The raise runs once per drag, not every frame, because the flag gates it.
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
        // Called last, so the base class still applies the dX/dY offset after the elevation
        // animation starts.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    companion object {
        private const val ANIM_DURATION = 200L
    }
}
