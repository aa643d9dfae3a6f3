/*
 * Fills its bounds with a pill-shaped path in the ud_N900_05 color and reports the constructor
 * size as its intrinsic size. setBounds stores a float copy of the bounds, and draw reads that
 * copy. Nothing is drawn until setBounds has been called.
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

class RoundRectDrawable(
        private val context: Context,
        private val width: Int,
        private val height: Int
) : Drawable() {
    private val paint = Paint()
    private val color = UIUtils.getColor(context, R.color.ud_N900_05)
    private val path = Path()
    /**
     * This is null until setBounds runs, and draw does nothing while it is null.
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
            // A radius of half the height rounds the short sides into full semicircles, e.g. 30
            // high gives radius 15.
            val r = this.height() / 2
            path.addRoundRect(this, r, r, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }
    }

    override fun draw(canvas: Canvas) {
        drawBackground(canvas)

    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    /**
     * This is reported no matter which color is set.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        bounds = RectF(left.toFloat(), top.toFloat(),
                right.toFloat(), bottom.toFloat())
    }
}
