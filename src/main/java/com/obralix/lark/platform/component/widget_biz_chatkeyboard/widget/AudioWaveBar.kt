/*
 * Draws the wave bytes as vertical lines centred on the middle row, split by progress into two
 * colours, and asks for at least 200 by 48 dp. Each setter stores its value and invalidates, so
 * the next onDraw repaints with it.
 */
package com.obralix.lark.platform.component.widget_biz_chatkeyboard.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The voice message's wave, shown above the bar while it plays: one line per wave byte (its
 * height the byte's loudness), the played part in a stronger colour, and the length.
 */
class AudioWaveBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var waveBytes: ByteArray? = null
    private var durationText: String = ""
    private var progress: Int = 0

    init {
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
        minimumWidth = (200 * resources.displayMetrics.density).toInt()
    }

    fun setWaveBytes(bytes: ByteArray?) {
        waveBytes = bytes
        invalidate()
    }

    fun getDurationText(): String = durationText

    fun getProgress(): Int = progress

    fun setDurationText(text: String?) {
        durationText = text.orEmpty()
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps the minimum under an UNSPECIFIED spec, caps it at the given size under
        // AT_MOST and takes the exact size under EXACTLY.
        setMeasuredDimension(
            resolveSize(minimumWidth, widthMeasureSpec),
            resolveSize(minimumHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null or empty wave draws nothing, which also avoids dividing by a size of zero below.
        val bytes = waveBytes ?: return
        if (bytes.isEmpty()) return
        // Each byte gets an equal slice of the width: 100 bytes over 400 px give 4 px each, with
        // the line centred in its slice.
        val step = width.toFloat() / bytes.size
        // Lines before index played use the played colour: with 100 bytes and progress 37, the
        // first 37 lines do.
        val played = bytes.size * progress / 100
        val mid = height / 2f
        bytes.forEachIndexed { i, b ->
            paint.color = if (i < played) 0xFF3370FF.toInt() else 0xFFBBBFC4.toInt()
            // The byte is read unsigned (0 to 255), so 255 reaches the full half-height above and
            // below mid, while 0 gives a zero-length line.
            val h = (b.toInt() and 0xFF) / 255f * mid
            val x = i * step + step / 2
            canvas.drawLine(x, mid - h, x, mid + h, paint)
        }
    }
}
