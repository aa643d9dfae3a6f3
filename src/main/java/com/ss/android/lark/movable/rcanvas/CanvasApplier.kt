/*
 * Decodes the command bytes in one pass with a big-endian ByteBuffer. It updates a single Paint
 * that lives only for one applyCommands call and draws each shape as soon as it is read. Because
 * the Paint is fresh each call, colour and stroke never carry over between calls.
 */
package com.ss.android.lark.movable.rcanvas

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

/**
 * Replays recorded canvas commands onto a canvas. The commands are a byte array, big-endian, each
 * an opcode byte and its operands:
 * - [COLOR] argb (int): the colour of what follows (opaque black at first);
 * - [STROKE] width (float): outlines of that width in pixels from here on; 0 fills again;
 * - [RECT] left, top, right, bottom (floats); [CIRCLE] centre x, centre y, radius (floats);
 *   [LINE] x0, y0, x1, y1 (floats);
 * - [TEXT] x, y (the baseline), size in sp (floats), the byte length (short) and UTF-8 bytes.
 * An unknown opcode or cut-off operands end the replay; what came before stays drawn.
 */
class CanvasApplier(context: Context) {
    private val scaledDensity = context.resources.displayMetrics.scaledDensity

    fun applyCommands(canvas: Canvas, commands: ByteArray) {
        val buffer = ByteBuffer.wrap(commands)
        // Anti-aliased, filled and opaque black until a COLOR or STROKE command changes it.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF000000.toInt() }
        try {
            while (buffer.hasRemaining()) {
                when (buffer.get()) {
                    COLOR -> paint.color = buffer.int
                    // A width of 0 or below selects fill, though the width is still stored.
                    STROKE -> buffer.float.let {
                        paint.style = if (it > 0f) Paint.Style.STROKE else Paint.Style.FILL
                        paint.strokeWidth = it
                    }
                    // Kotlin evaluates arguments left to right, so the floats are read in the
                    // order the format lists them.
                    RECT -> canvas.drawRect(buffer.float, buffer.float, buffer.float, buffer.float, paint)
                    CIRCLE -> canvas.drawCircle(buffer.float, buffer.float, buffer.float, paint)
                    LINE -> canvas.drawLine(buffer.float, buffer.float, buffer.float, buffer.float, paint)
                    TEXT -> {
                        val x = buffer.float
                        val y = buffer.float
                        // For example, 14 sp with a scaled density of 3 gives a 42 px text size.
                        paint.textSize = buffer.float * scaledDensity
                        // Masking reads the length as unsigned (0 to 65535), so a length above
                        // 32767 does not turn negative. If too few bytes are left, this throws the
                        // underflow that is caught below.
                        val bytes = ByteArray(buffer.short.toInt() and 0xFFFF).also { buffer.get(it) }
                        canvas.drawText(String(bytes, Charsets.UTF_8), x, y, paint)
                    }
                    else -> return
                }
            }
        } catch (e: BufferUnderflowException) {
            // cut-off commands: the rest is not drawn
        }
    }

    companion object {
        const val COLOR: Byte = 1
        const val STROKE: Byte = 2
        const val RECT: Byte = 3
        const val CIRCLE: Byte = 4
        const val LINE: Byte = 5
        const val TEXT: Byte = 6
    }
}
