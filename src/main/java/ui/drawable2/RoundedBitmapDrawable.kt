/*
 * Draws an image file that is decoded once at construction, stretched to the drawable's bounds and
 * clipped to a rounded rectangle with the given corner radius. Decode and draw failures go to the
 * optional errorHandler instead of being thrown. A failed decode leaves an empty drawable with
 * zero intrinsic size.
 */
package ui.drawable2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.ss.android.lark.vfs.VFSPath
import view.ApiProxy

class RoundedBitmapDrawable(
    path: VFSPath,
    private val radius: Float,
    private val errorHandler: ((Throwable) -> Unit)?,
) : Drawable() {

    private val bounds = RectF()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val clipPath = Path()
    private val bitmap: Bitmap? = try {
        ApiProxy.decodeFile(path.toFile().absolutePath)
    } catch (e: Throwable) {
        errorHandler?.invoke(e)
        null
    }

    init {
        // Bounds start at the bitmap's pixel size and are refreshed from the drawable's bounds
        // on each draw.
        bounds.set(0f, 0f, bitmap?.width?.toFloat() ?: 0f, bitmap?.height?.toFloat() ?: 0f)
    }

    override fun draw(canvas: Canvas) {
        try {
            // With no bitmap nothing is drawn, and the canvas save is skipped.
            val bmp = bitmap ?: return
            val saved = canvas.save()
            try {
                bounds.set(getBounds())
                clipPath.reset()
                clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
                canvas.clipPath(clipPath)
                // A null source rect maps the whole bitmap onto bounds, so its aspect ratio is not
                // kept.
                canvas.drawBitmap(bmp, null, bounds, paint)
            } finally {
                // Restoring to the saved count removes the clip even when drawing throws, so later
                // drawing on the canvas is not clipped.
                canvas.restoreToCount(saved)
            }
        } catch (e: Throwable) {
            errorHandler?.invoke(e)
        }
    }

    /**
     * Alpha and color filter requests are ignored.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getIntrinsicHeight(): Int = bitmap?.height ?: 0
    override fun getIntrinsicWidth(): Int = bitmap?.width ?: 0
    /**
     * Reported as translucent because the clipped corners leave transparent areas.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
