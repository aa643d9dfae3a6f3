/*
 * Sets up the inherited subtitle text view for multi-line wrapping with end truncation, and
 * reports once whether the text ended up truncated. setMaxLinesIfChanged reconfigures the view
 * only when the line limit differs, while applyMaxLines always reconfigures it. checkEllipsis
 * applies a two-line limit and then registers a PreDrawEllipsisListener. On the next pre-draw
 * pass, after layout, that listener reads the last line's ellipsis count, calls the callback and
 * removes itself. The callback therefore runs later, not inside checkEllipsis.
 */
package search.ui.linkcard

import android.text.TextUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import app.report7.ModuleLogger
import com.ss.android.lark.log.Log
import com.ss.android.lark.search.ui.result.view.SubtitleComponent
import com.ss.android.lark.widget.EllipsizedEmojiconTextView

class EllipsisSubtitleView : SubtitleComponent() {
    /**
     * Does nothing unless the view is an EllipsizedEmojiconTextView whose maxLines differs from i,
     * so repeated binds with the same limit (e.g. maxLines 2, i = 2) leave the layout params
     * untouched.
     */
    fun setMaxLinesIfChanged(i: Int) {
        val subtitleView = subtitleView as? EllipsizedEmojiconTextView
        if (subtitleView != null && subtitleView.maxLines != i) {
            ModuleLogger.track(
                "modules/biz/search/search-ui/",
                "LinesChangeableSubtitleView",
                "17"
            )
            Log.i("LarkSearch.Common.AvatarItemFrameView", "set department max line")
            subtitleView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            subtitleView.setShouldEllipsized(false)
            subtitleView.setSingleLine(false)
            subtitleView.setMaxLines(i)
            subtitleView.setEllipsize(TextUtils.TruncateAt.END)
        }
    }

    /**
     * If subtitleView is null, no listener is added and the callback is never invoked.
     */
    fun checkEllipsis(callback: (Boolean) -> Unit) {
        applyMaxLines(2)
        val subtitleView: TextView? = subtitleView
        subtitleView?.getViewTreeObserver()?.addOnPreDrawListener(
            PreDrawEllipsisListener(subtitleView, callback)
        )
    }

    fun applyMaxLines(maxLine: Int) {
        val subtitleView = subtitleView
        if (subtitleView is EllipsizedEmojiconTextView) {
            subtitleView.setShouldEllipsized(false)
        }
        val subtitleView3 = subtitleView
        if (subtitleView3 != null) {
            // Assigning the current text back through setText makes the view request a new layout
            // under the settings applied below.
            subtitleView3.text = subtitleView3.getText()
            subtitleView3.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            subtitleView3.setSingleLine(false)
            subtitleView3.setMaxLines(maxLine)
            subtitleView3.setEllipsize(TextUtils.TruncateAt.END)
        }
    }

    // Reports once whether the last line is ellipsized, then unregisters itself.
    class PreDrawEllipsisListener(
        private val view: TextView,
        private val callback: (Boolean) -> Unit
    ) : ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            if ((view.layout?.getEllipsisCount(view.lineCount - 1) ?: 0) > 0) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
            // The listener removes itself so that later redraws do not call the callback again.
            // Returning true lets the current frame draw.
            view.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }

}
