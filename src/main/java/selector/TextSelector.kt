/*
 * Selection controller for a TextView that reports selection changes and show requests to an
 * optional callback. It maps RecyclerView scroll states to pausing or resuming its scroll detector
 * and fills a location array from the selection bounds.
 */
package selector

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.selection.TextViewSelectionController
import com.valreria.utils.logger.FLogger
import textselection.SelectionContract.MarkdownSelectionTag
import textselection.SelectionContract.SelectionListener

class TextSelector(private val textView: TextView) : TextViewSelectionController(textView), MarkdownSelectionTag {

    override var callback: SelectionListener? = null

    override fun onTouchOutside() {
        FLogger.i(TAG, "onTouchOutside, callback=$callback")
        callback?.onSelectionChanged(false)
    }

    override fun onScrollStopped() {
        super.onScrollStopped()
        // Once scrolling settles, asks the callback to show only if some selection offset lies
        // outside.
        if (isAnyOffsetOutside) {
            callback?.onShow()
        }
    }

    override fun getLocation(location: IntArray) {
        val rootView = textView.rootView
        // Offset of the selection's horizontal center from the root view's center: startX 100,
        // endX 300 and root width 1000 give -300. It is kept only for a single-line selection
        // (startY == endY); otherwise 0 is stored.
        val centerX = (startX + endX) / 2 - rootView.measuredWidth / 2
        val startY = startY
        location[0] = if (startY == endY) centerX else 0
        location[1] = startY
        location[2] = endBottom
    }

    override fun onStateChanged(newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                pauseScrollDetector()
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                resumeScrollDetector()
            }
        }
    }

    fun reselect() {
        refreshSelection()
        selecting = true
    }

    override fun reset() {
        FLogger.i(TAG, "hideSelectView, callback=$callback")
        super.reset()
        // Reports true after the base reset, whereas a touch outside reports false.
        callback?.onSelectionChanged(true)
    }

    private companion object {
        private const val TAG = "SelectorTextView"
    }
}
