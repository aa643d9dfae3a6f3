/*
 * A clickable span over a URL, drawn in the link color, with an underline only if isUnderlineTxt
 * is set; OcrTextParser turns the underline off. A click logs the URL and passes it to the view if
 * that view implements OnUrlClickListener, unless isDoubleClick flags the tap.
 */
package text.span3

import android.content.Context
import android.text.TextPaint
import android.view.View
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.imageocr.R
import com.ss.android.lark.log.Log

class UrlSpan(
    private val context: Context,
    private val url: String,
    private val isUnderlineTxt: Boolean
) : TimedClickableSpan() {

    companion object {

        private const val TAG = "OCRUrlSpan"

    }

    override fun onClick(widget: View) {
        // Because && short-circuits, isDoubleClick runs and updates the stored time only when the
        // widget is a listener.
        if (widget is OnUrlClickListener && !isDoubleClick(widget)) {
            Log.i(TAG, "onClick $url")
            widget.onUrlClick(widget, url)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = UIUtils.getColor(context, R.color.text_link_normal)
        ds.isUnderlineText = isUnderlineTxt
    }

    interface OnUrlClickListener {
        fun onUrlClick(v: View, text: String)
    }
}
