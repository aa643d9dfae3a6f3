/*
 * Builds the watermark text paint and draws each block's wrapped lines along short horizontal
 * paths.
 */
package watermark2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.watermark.R
import geometry.Segment2
import app.typeface.FontFeatures

object WatermarkPaintUtils {

    fun drawTextLines(
        path: Path,
        canvas: Canvas,
        lines: MutableList<String>,
        position: Segment2,
        paint: Paint,
        textHeight: Int,
    ) {
        drawTextOnPath(path, canvas, lines, position, paint, textHeight)
    }

    /**
     * 沿水平路径逐行绘制文本，每行向下偏移一个文本高度
     */
    private fun drawTextOnPath(
        path: Path,
        canvas: Canvas,
        lines: MutableList<String>,
        position: Segment2,
        paint: Paint,
        textHeight: Int,
    ) {
        // One Path is reused for every position and line, so it is locked and reset after each
        // line.
        synchronized(path) {
            // Line i runs from x1 to x2 at y1 + i·textHeight; y2 is never read, so each segment is
            // drawn as horizontal.
            lines.forEachIndexed { i, line ->
                path.moveTo(
                    position.x1().toFloat(),
                    position.y1().toFloat() + i * textHeight
                )
                path.lineTo(
                    position.x2().toFloat(),
                    position.y1().toFloat() + i * textHeight
                )
                canvas.drawTextOnPath(line, path, 0f, 0f, paint)
                path.reset()
            }
        }
    }

    fun createPaint(
        context: Context,
        textSize: Int,
        alpha: Float,
    ): Paint {
        return Paint().createTextPaint(
            context, textSize, alpha
        )
    }

    private fun Paint.createTextPaint(
        context: Context,
        textSize: Int,
        alpha: Float
    ): Paint {
        this.color = context.resources.getColor(R.color.ud_N500)
        // Alpha in 0..1 scales to 0..255 and is truncated; for example 0.1 gives 25.
        this.alpha = (alpha * 255).toInt()
        this.isAntiAlias = true
        // Left alignment makes each line begin at the start of its path.
        this.textAlign = Paint.Align.LEFT
        // textSize is given in dp and converted to pixels here.
        this.textSize = UIUtils.dp2px(context, textSize).toFloat()
        FontFeatures.applyPaintTypeface(this, context)
        return this
    }

}
