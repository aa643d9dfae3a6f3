/*
 * Draws up to two drawables side by side with a gap between them. Its own bounds are set once at
 * construction from the children's current bounds, so the children need their bounds set before
 * being passed in.
 */
package status.card

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.ss.android.lark.utils.UIHelper

/**
 * 将两个Drawable横向排列、中间留有间距的组合Drawable
 */
class ComposedDrawable(private val left: Drawable? = null, private val right: Drawable?): Drawable() {

    private var spacing = UIHelper.dp2px(4F)
    private var height = 0

    init {
        // For example, widths 20 and 30 with a spacing of 8 give 58. The gap is counted even when
        // a side is null.
        val width = (left?.bounds?.width() ?: 0) + spacing + (right?.bounds?.width() ?: 0)
        height = (left?.bounds?.height() ?: 0)
        val height1 = (right?.bounds?.height() ?: 0)
        setBounds(0, 0, width, maxOf(height, height1))
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        left?.run {
            draw(canvas)
            // Moves the origin past the left drawable and the gap so the right one draws after it;
            // restore undoes this.
            canvas.translate(bounds.width() + spacing.toFloat(), 0F)
        }
        right?.draw(canvas)
        canvas.restore()

    }

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getOpacity() = PixelFormat.TRANSLUCENT

}
