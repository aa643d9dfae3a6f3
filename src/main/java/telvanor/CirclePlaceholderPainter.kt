/*
 * Paints a filled circle, with an optional stroked ring, centred in whatever area it is drawn
 * into. Alpha and the colour filter come from the Compose painter pipeline, are stored here, and
 * are applied to both circles in onDraw.
 */
package telvanor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter

class CirclePlaceholderPainter(
    private val fillColor: Color,
    private val strokeWidth: Float,
    private val strokeColor: Color
) : Painter() {
    private var alpha = 1f
    private var colorFilter: ColorFilter? = null

    override val intrinsicSize: Size = Size.Unspecified

    /**
     * Returning true tells Painter that alpha is handled inside onDraw, so it is not applied a
     * second time.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        // The shorter side sets the radius so the circle always fits: a 100×60 area gives radius
        // 30, centred at (50, 30).
        val radius = size.width.coerceAtMost(size.height) / 2f
        val center = Offset(this.size.width / 2f, this.size.height / 2f)

        drawCircle(color = fillColor, radius = radius, center = center, alpha = alpha, colorFilter = colorFilter)

        // A zero or negative width skips the ring. With width 4 and radius 30, the ring is drawn
        // at radius 28 and spans 26 to 30.
        if (strokeWidth > 0f) {
            drawCircle(
                color = strokeColor,
                radius = radius - strokeWidth / 2f, // 内缩半个描边宽度，使描边不超出圆形边界
                center = center,
                alpha = alpha,
                style = Stroke(width = strokeWidth),
                colorFilter = colorFilter
            )
        }
    }
}
