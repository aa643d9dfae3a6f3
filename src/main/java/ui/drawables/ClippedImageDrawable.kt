/*
 * Draws a pill-shaped background across its whole bounds, then a RoundRectDrawable on top at the
 * left edge, sized to keep the aspect ratio of the front size it was given. The init block scales
 * the front size to this drawable's intrinsic height. setBounds scales it again to the height
 * actually laid out. draw paints the background first and the front second, and the background
 * appears only after setBounds has run, because bounds stays null until then.
 */
package ui.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.newemoji.R

class ClippedImageDrawable(
        private val context: Context,
        private val width: Int,
        private val height: Int,
        private var frontWidth: Int,
        private var frontHeight: Int
) : Drawable() {
    private val color = UIUtils.getColor(context, R.color.transparent)
    private val paint = Paint()
    private val frontDrawable: Drawable
    private val path = Path()
    /**
     * Set only by setBounds, and read by drawBackground.
     */
    private var bounds: RectF? = null

    override fun getIntrinsicHeight(): Int {
        return height
    }

    override fun getIntrinsicWidth(): Int {
        return width
    }

    private fun drawBackground(canvas: Canvas) {
        bounds?.apply {
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            paint.color = color
            path.reset()
            // A radius of half the height gives semicircular ends.
            val r = this.height() / 2
            path.addRoundRect(this, r, r, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }
    }

    private fun drawFront(canvas: Canvas) {
        val count = canvas.saveCount
        // restoreToCount brings the canvas back to the saved level, so any state the front leaves
        // on the canvas does not reach later drawing.
        canvas.save()
        frontDrawable.draw(canvas)
        canvas.restoreToCount(count)
    }

    override fun draw(canvas: Canvas) {
        drawBackground(canvas)
        drawFront(canvas)
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    init {
        // Scale the front size so that its height matches this drawable's height
        if (frontHeight != 0) {
            // The multiply comes before the divide so integer division loses less, e.g. a 40x20
            // front with height 30 becomes 40*30/20 = 60 wide and 30 high.
            frontWidth = frontWidth * height / frontHeight
            frontHeight = height
        }
        frontDrawable = RoundRectDrawable(context, frontWidth, frontHeight)
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val width = frontDrawable.intrinsicWidth
        val height = frontDrawable.intrinsicHeight
        val drawHeight = bottom - top
        // The front's intrinsic height is 0 when the height or frontHeight passed in is 0; the
        // intrinsic width is then kept as is.
        val drawWidth = if (height != 0) drawHeight * width / height else width
        // The front keeps its aspect ratio at the laid-out height, e.g. bounds 60 high and a 60x30
        // front give drawWidth 60*60/30 = 120, anchored at left/top.
        frontDrawable.setBounds(left, top, (left + drawWidth), (top + drawHeight))

        // The RectF copy lets drawBackground use float bounds.
        super.setBounds(left, top, right, bottom)
        bounds = RectF(left.toFloat(), top.toFloat(),
                right.toFloat(), bottom.toFloat())
    }
}
