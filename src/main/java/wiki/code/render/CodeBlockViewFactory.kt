/*
 * Supplies a CodeBlockRenderer for a code span under a parent FrameLayout, or null when none
 * applies.
 */
package wiki.code.render

import android.text.Spanned
import android.widget.FrameLayout
import android.widget.TextView
import app.blockquote.CustomMarkDownInfo

interface CodeBlockViewFactory {
    /**
     * @return render or null
     */
    fun createView(
        parent : FrameLayout,
        textView: TextView,
        text: Spanned,
        codeSpan : CodeBlockSpan,
        info: CustomMarkDownInfo,
    ) : CodeBlockRenderer?
}
