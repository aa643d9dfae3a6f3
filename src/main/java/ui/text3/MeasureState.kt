/*
 * Process-wide singleton that keeps the most recent TextPaint and line index given to its setters,
 * overwriting earlier values.
 */
package ui.text3

import android.text.TextPaint
import java.util.concurrent.atomic.AtomicInteger

object MeasureState {

    private val counter = AtomicInteger()

    private var paint : TextPaint? = null

    private var lineIndex = 0

    fun setPaint(paint : TextPaint){
        this.paint = paint
    }

    fun setLineIndex(lineIndex : Int){
        this.lineIndex = lineIndex
    }

}
