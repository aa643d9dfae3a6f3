/*
 * Keeps a selection as two offsets into the view's text and shows it with a single highlight span
 * that is reused on every refresh. select clamps the offsets and lays the span, and reset drops
 * both. The startX to endBottom getters turn offsets into window coordinates from the view's
 * layout, padding and scroll, and a fresh window origin is read on each call. While selecting,
 * outsideTouchInterceptor hands a tap outside the view to onTouchOutside. Pausing and then
 * resuming the scroll detector lays the highlight again through onScrollStopped.
 */
package app.selection

import android.graphics.Rect
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A selected range of a TextView's text: its offsets, the highlight over them, where they stand
 * in the window (for the menu and the handles), and a scroll detector that tells when the list
 * around the view has stopped scrolling.
 */
open class TextViewSelectionController(private val textView: TextView) {
    /**
     * Set by select and cleared by reset; it gates both the outside-touch check and the replay in
     * resumeScrollDetector.
     */
    var selecting = false
    /**
     * When select sets them, 0 <= startOffset <= endOffset <= text length; the text can change
     * later, so readers clamp again.
     */
    var startOffset = 0
        private set
    var endOffset = 0
        private set
    /**
     * Read by resumeScrollDetector to tell a real resume from a call without an earlier pause.
     */
    private var scrollDetectorPaused = false
    /**
     * One span for the controller's whole life, so removeSpan with it always takes off the
     * previous highlight.
     */
    private val highlight = BackgroundColorSpan(HIGHLIGHT_COLOR)

    /** While selecting, a touch down outside the text view is taken and told to [onTouchOutside]. */
    val outsideTouchInterceptor = TouchInterceptor { event ->
        if (!selecting || event.actionMasked != MotionEvent.ACTION_DOWN) return@TouchInterceptor false
        val rect = Rect()
        // Fills rect with the visible part in global coordinates and returns false when no part is
        // visible.
        val shown = textView.getGlobalVisibleRect(rect)
        // A down inside the visible part is left to the view (false); a view with nothing visible
        // treats every down as outside.
        if (shown && rect.contains(event.rawX.toInt(), event.rawY.toInt())) return@TouchInterceptor false
        onTouchOutside()
        // Returning true consumes the down after onTouchOutside has heard it.
        true
    }

    /** Selects [start] to [end], kept inside the text. */
    fun select(start: Int, end: Int) {
        val length = textView.text.length
        // Example with text length 10: select(-3, 40) gives 0..10, and select(7, 2) gives 7..7
        // because the end is clamped up to the start; an empty range lays no highlight.
        startOffset = start.coerceIn(0, length)
        endOffset = end.coerceIn(startOffset, length)
        refreshSelection()
        selecting = true
    }

    /** Lays the highlight over the current offsets again (after the text or layout changed). */
    fun refreshSelection() {
        // setSpan needs a Spannable, so plain text is set again as a SPANNABLE buffer, and the
        // text is read back from the view afterwards.
        if (textView.text !is Spannable) textView.setText(textView.text, TextView.BufferType.SPANNABLE)
        val text = textView.text as Spannable
        // Removing a span that isn't attached does nothing, so this clears any old range whether
        // or not one was laid.
        text.removeSpan(highlight)
        // The text may have shrunk since select. Example with 8 chars: offsets 4..12 highlight
        // 4..8, while 9..12 lay nothing because 8 is not above 9.
        val end = endOffset.coerceAtMost(text.length)
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the highlight.
        if (end > startOffset) text.setSpan(highlight, startOffset, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The y getters give the top of the offset's line; endBottom gives the bottom of the end's
     * line.
     */
    val startX: Int get() = horizontal(startOffset)
    val endX: Int get() = horizontal(endOffset)
    val startY: Int get() = lineEdge(startOffset, bottom = false)
    val endY: Int get() = lineEdge(endOffset, bottom = false)
    val endBottom: Int get() = lineEdge(endOffset, bottom = true)

    /** Whether the start or the end of the selection lies outside the part of the view on screen. */
    val isAnyOffsetOutside: Boolean
        get() {
            val rect = Rect()
            // A view with no visible part counts as outside.
            if (!textView.getGlobalVisibleRect(rect)) return true
            // The end is tested at endBottom - 1 because Rect.contains leaves out the bottom edge.
            return !rect.contains(startX, startY) || !rect.contains(endX, endBottom - 1)
        }

    private fun origin(): IntArray = IntArray(2).also { textView.getLocationInWindow(it) }

    private fun horizontal(offset: Int): Int {
        // Without a layout, x is 0 and the result is just the origin plus padding less scroll; the
        // offset is clamped to the current text length.
        val x = textView.layout?.getPrimaryHorizontal(offset.coerceAtMost(textView.text.length)) ?: 0f
        // Example: the view at window x 100, left padding 16, no scroll and the offset drawn at 40
        // give 156.
        return origin()[0] + textView.totalPaddingLeft - textView.scrollX + x.toInt()
    }

    private fun lineEdge(offset: Int, bottom: Boolean): Int {
        val layout = textView.layout
        // With no layout the line edge is 0, so y falls back to the view's top plus padding less
        // scroll.
        val y = if (layout == null) 0 else {
            val line = layout.getLineForOffset(offset.coerceAtMost(textView.text.length))
            if (bottom) layout.getLineBottom(line) else layout.getLineTop(line)
        }
        return origin()[1] + textView.totalPaddingTop - textView.scrollY + y
    }

    /** x of the start, y of the start's line top, and the bottom of the end's line. */
    open fun getLocation(location: IntArray) {
        // location must hold at least three ints, or the third write throws
        // ArrayIndexOutOfBoundsException.
        location[0] = startX
        location[1] = startY
        location[2] = endBottom
    }

    /**
     * The default ignores the tap, although outsideTouchInterceptor has already consumed the down.
     */
    open fun onTouchOutside() {}

    /** The list stopped scrolling while the detector runs: the highlight is laid again. */
    open fun onScrollStopped() {
        refreshSelection()
    }

    open fun onStateChanged(newState: Int) {}

    fun pauseScrollDetector() {
        // Only sets the flag; nothing is told until resumeScrollDetector runs.
        scrollDetectorPaused = true
    }

    /** Runs the detector again; a selection held meanwhile hears that scrolling stopped. */
    fun resumeScrollDetector() {
        val wasPaused = scrollDetectorPaused
        scrollDetectorPaused = false
        // Replays only when a pause was in effect and a selection is still held; a resume without
        // a pause, or after reset, does nothing.
        if (wasPaused && selecting) onScrollStopped()
    }

    /** Drops the selection and its highlight. */
    open fun reset() {
        (textView.text as? Spannable)?.removeSpan(highlight)
        selecting = false
        // With both offsets back at 0, a later refreshSelection lays no highlight.
        startOffset = 0
        endOffset = 0
    }

    private companion object {
        const val HIGHLIGHT_COLOR = 0x663370FF
    }
}
