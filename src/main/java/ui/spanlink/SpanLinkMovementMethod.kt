/*
 * Turns touches on a TextView's spanned text into link clicks and press callbacks. Down, up and
 * cancel events are mapped to a character offset; a down selects the first ClickableSpan there and
 * stores the SpanTouchListener spans found, which up and cancel then notify. An up that counts as
 * a tap clicks a span covering the touched character, and everything else goes to Touch for
 * scrolling.
 */
package ui.spanlink

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import kotlin.math.abs

class SpanLinkMovementMethod : LinkMovementMethod() {

    /**
     * An up this many milliseconds or more after the down is not a tap.
     */
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout()

    /**
     * Set in initialize; while it is 0 the strict comparisons never accept an up as a tap.
     */
    private var touchSlop = 0
    /**
     * Raw event coordinates of the last down, compared with the up's raw coordinates.
     */
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L

    /**
     * Listeners found under the last down; up and cancel notify these, not those under the finger
     * at that time.
     */
    private var pressedListeners = emptyArray<SpanTouchListener>()

    override fun initialize(widget: TextView, text: Spannable?) {
        super.initialize(widget, text)
        val configuration = ViewConfiguration.get(widget.context)
        touchSlop = configuration.scaledTouchSlop
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            var x = event.x
            var y = event.y
            // Shifts the point from view coordinates into layout coordinates by removing padding
            // and adding the scrolled distance.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)

            val link = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                downX = event.x
                downY = event.y
                downTime = System.currentTimeMillis()

                pressedListeners = buffer.getSpans(off, off, SpanTouchListener::class.java)

                for (l in pressedListeners) {
                    l.onPress(widget)
                }

                if (link.isNotEmpty()) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(link[0]),
                        buffer.getSpanEnd(link[0])
                    )
                }
            } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                for (l in pressedListeners) {
                    l.onRelease(widget)
                }
                // a tap: barely moved and released before a long press
                if (abs(event.x - downX) < touchSlop && abs(event.y - downY) < touchSlop
                    && System.currentTimeMillis() - downTime < longPressTimeout
                ) {
                    if (link.isNotEmpty()) {
                        val hbegin = layout.getPrimaryHorizontal(off)

                        for (span in link) {
                            // The offset is a character boundary: with a span over 3 to 7 and off
                            // 7, a touch left of that boundary clicks it (start 3 < 7), one right
                            // of it does not (end 7 is not > 7).
                            if (hbegin < x) {
                                if (buffer.getSpanEnd(span) > off) {
                                    span.onClick(widget)
                                    return true
                                }
                            } else {
                                if (buffer.getSpanStart(span) < off) {
                                    span.onClick(widget)
                                    return true
                                }
                            }
                        }
                    }
                }
                Selection.removeSelection(buffer)
                return Touch.onTouchEvent(widget, buffer, event)
            } else {
                for (l in pressedListeners) {
                    l.onMove(widget)
                }
            }
        }
        return Touch.onTouchEvent(widget, buffer, event)
    }
}
