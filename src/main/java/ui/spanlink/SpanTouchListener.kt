/*
 * Callbacks for text spans, driven by SpanLinkMovementMethod's press, release and cancel handling.
 */
package ui.spanlink

import android.widget.TextView

interface SpanTouchListener {
    fun onPress(view: TextView)
    fun onRelease(view: TextView)
    fun onMove(view: TextView)
}
