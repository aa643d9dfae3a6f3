/*
 * Fills a bar in a line's leading margin for every line a span covers, sized and styled by a
 * BlockTheme, and gives the span's first line rounded top corners and its last line rounded bottom
 * corners. The layout calls getLeadingMargin to reserve space and drawLeadingMargin once per line.
 * The Rect, Paint and Path fields are reused across those calls, so each draw resets them before
 * use.
 */
package ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import theme.BlockTheme

/**
 * 自己实现的圆角块级 Span
 *
 * 添加了圆角处理
 */
class RoundedBlockSpan(
    private val theme: BlockTheme,
    private val cornerRadius: Int,
    private val blockMargin: Int
) : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        // A positive blockMargin overrides the theme's margin; zero or negative falls back to the
        // theme.
        return if (blockMargin > 0) blockMargin else theme.blockMargin()
    }

    private val bounds = Rect()
    private val paint: Paint = Paint()
    private val path: Path = Path()

    private fun drawRoundedBottom(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        cornerRadius: Float,
        path: Path
    ) {
        paint.isAntiAlias = true
        paint.isDither = true
        path.apply {
            reset()
            moveTo(left, top)
            lineTo(right, top)
            lineTo(right, bottom - cornerRadius)
            // The oval is cornerRadius wide, so the corner's radius is half of it: with
            // cornerRadius 8 the arc starts at bottom - 4, and the straight edge above joins it.
            arcTo(RectF(right - cornerRadius, bottom - cornerRadius, right, bottom), 0f, 90f)
            lineTo(left + cornerRadius, bottom)
            arcTo(RectF(left, bottom - cornerRadius, left + cornerRadius, bottom), 90f, 90f)
            close()
        }
        canvas.drawPath(path, paint)
    }

    private fun drawRoundedTop(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        cornerRadius: Float,
        path: Path
    ) {
        paint.isAntiAlias = true
        paint.isDither = true
        path.apply {
            reset()
            moveTo(left, bottom)
            lineTo(right, bottom)
            lineTo(right, top + cornerRadius)
            // A negative sweep runs counterclockwise from the right edge up to the top, matching
            // the path's direction.
            arcTo(RectF(right - cornerRadius, top, right, top + cornerRadius), 0f, -90f)
            lineTo(left + cornerRadius, top)
            arcTo(RectF(left, top, left + cornerRadius, top + cornerRadius), 270f, -90f)
            close()
        }
        canvas.drawPath(path, paint)
    }

    /**
     * Span 的首行绘制上圆角，末行绘制下圆角，其余行绘制矩形。
     */
    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        val width = theme.blockWidth()
        // The style is applied to a copy, so the layout's own paint is left unchanged.
        this.paint.set(paint)
        theme.applyBlockStyle(this.paint)
        // dir is -1 for right-to-left text: with x 100 and width 10, left is 90 and right is 100.
        val left = (x + dir * width).coerceAtMost(x)
        val right = (x + dir * width).coerceAtLeast(x)

        // Rounding is applied only when the text can report this span's bounds. A span fitting on
        // one line matches the first branch, so it is drawn with top corners only.
        if (cornerRadius > 0 && text is Spanned) {
            val spanStart = text.getSpanStart(this)
            val spanEnd = text.getSpanEnd(this)
            when {
                spanStart == start -> drawRoundedTop(
                    canvas,
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    cornerRadius.toFloat(),
                    path
                )

                spanEnd == end -> drawRoundedBottom(
                    canvas,
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    cornerRadius.toFloat(),
                    path
                )

                else -> {
                    // This is Kotlin's indexed-set form of Rect.set(left, top, right, bottom).
                    bounds[left, top, right] = bottom
                    canvas.drawRect(bounds, this.paint)
                }
            }
        } else {
            bounds[left, top, right] = bottom
            canvas.drawRect(bounds, this.paint)
        }
    }
}
