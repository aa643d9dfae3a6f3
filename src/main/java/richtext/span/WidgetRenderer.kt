/*
 * Contract for an object that supplies a View and sizes and paints a TextWidget inside a TextView.
 * Only getView and measure have no default: measureText, drawBackground and drawForeground return
 * null, reset does nothing and hasFontMetrics returns false. measure gets a maxWidth and an
 * optional extras map and returns a Size, and each draw method takes a Size along with the span
 * range start to end and the line coordinates x, top, y and bottom.
 */
package richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spanned
import android.util.Size
import android.view.View
import android.widget.TextView

interface WidgetRenderer {
    
    fun getView(): View?
    
    fun measure(
        textView: TextView,
        spanned: Spanned,
        widget: TextWidget,
        maxWidth: Int,
        extras: Map<String, Any>?
    ): Size?
    
    fun measureText(
        textView: TextView,
        widget: TextWidget,
        extras: Map<String, Any>?
    ): Size? = null
    
    fun drawBackground(
        size: Size,
        textView: TextView,
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ): Int? = null
    
    fun drawForeground(
        size: Size,
        textView: TextView,
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ): Int? = null
    
    fun reset() {}
    
    fun hasFontMetrics(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetrics: Paint.FontMetricsInt?
    ): Boolean = false
}
