/*
 * Draws a badge: a rounded, filled rectangle with an optional icon on its left and one line of
 * text. The init block converts every size from dp to pixels once, measures the text and sets the
 * drawable's bounds from that width. draw then reuses these stored values each time. Alpha and
 * color filter changes go only to the text paint, not to the background or icon.
 */
package ui.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

class BadgeDrawable(
    private val context: Context,
    private val iconDrawable: Drawable?,
    private val text: String,
    private val backgroundColor: Int,
    private val textColor: Int
) : Drawable() {

    private val paint: Paint
    private val textWidth: Float
    private val baselineOffset: Float
    private val background: GradientDrawable
    private val iconOffset: Float
    private val iconLeft: Int
    private val iconTop: Int
    private val iconRight: Int
    private val iconBottom: Int

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = context.dpToPx(12f)
            textAlign = Paint.Align.CENTER
        }
        textWidth = paint.measureText(text)
        // Half the font's full height minus its descent; added to the vertical center, this
        // centers the glyph box there. For example, top -11 and bottom 3 give 7 - 3 = 4.
        baselineOffset = (paint.fontMetrics.bottom - paint.fontMetrics.top) / 2 - paint.fontMetrics.bottom
        background = GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadius = context.dpToPx(4f)
        }

        // The text is drawn centered at textWidth / 2 + iconOffset, so its left edge sits at 26dp
        // with an icon and 8dp without.
        iconOffset = (if (iconDrawable != null) context.dpToPx(18f) else context.dpToPx(4f)) + context
            .dpToPx(4f) // 文字居中是barrier居中不是icon居中
        iconLeft = context.dpToPx(8f).toInt()
        iconTop = (context.dpToPx(3f) + 0.5f).toInt()
        iconRight = context.dpToPx(20f).toInt()
        iconBottom = context.dpToPx(15f).toInt()

        val bgLeft = (context.dpToPx(4f)).toInt()
        // The right edge is 22dp or 8dp, plus the text width, plus 4dp.
        val bgRight = ((if (iconDrawable != null) context.dpToPx(22f) else context.dpToPx(8f)) + textWidth).toInt() + context.dpToPx(4f).toInt()
        bounds = Rect(bgLeft, 0, bgRight, context.dpToPx(18f).toInt())
    }

    private fun Context.dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    override fun draw(canvas: Canvas) {

        background.bounds = bounds
        background.draw(canvas)
        iconDrawable?.let {
            // The icon always gets the same 12dp square rect, whatever the current bounds are.
            it.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            it.draw(canvas)
        }

        canvas.drawText(text, textWidth / 2 + iconOffset, bounds.exactCenterY() + baselineOffset, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
        invalidateSelf()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object

}
