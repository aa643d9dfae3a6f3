/*
 * Draws a byte buffer of drawing commands through CanvasApplier, shifted by the island offset when
 * the parent is a MovableView. Setting data redraws the view; clearing it does not invalidate, so
 * the old content stays until the next draw.
 */
package view.glyph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import com.ss.android.lark.movable.MovableView
import com.ss.android.lark.movable.rcanvas.CanvasApplier
import com.ss.android.lark.movable.utils.ViewLocationUtils

class GlyphCanvasView(context: Context) : View(context) {

    companion object {}

    var enableDrawGlyphs: Boolean = true

    private val canvasRenderer = CanvasApplier(context)
    private var glyphData: ByteArray = ByteArray(0)

    val canvasSh: Int = hashCode()

    fun clearGlyphData() {
        glyphData = byteArrayOf()
    }

    fun setGlyphData(data: ByteArray) {
        glyphData = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val parent = parent as? MovableView
        val offset = parent?.let {
            ViewLocationUtils.getIslandOffset(it)
        } ?: Point(0, 0)

        canvas.run {
            save()
            // Moves the origin back by the island offset, or not at all without a MovableView
            // parent; save and restore keep this shift from leaking into later drawing.
            translate(-offset.x.toFloat(), -offset.y.toFloat())
            if (enableDrawGlyphs && glyphData.isNotEmpty()) {
                canvasRenderer.applyCommands(canvas, glyphData)
            }

            restore()
        }
    }
}
