/*
 * Contract for a TextView-bound span holding a code block's language and source, with highlight
 * toggling.
 */
package wiki.code.render

import android.text.Spanned
import android.widget.TextView
import app.blockquote.CustomMarkDownInfo
import app.markdown.render2.TextViewBinder

interface CodeBlockSpan : TextViewBinder {
    fun bindView(textView: TextView)

    fun setHighlighted(textView: TextView, highlighted:Boolean)

    val language : String //language

    val code : String

    /**
     * Both indexes are nullable, so callers must handle a missing range.
     */
    val startIndex : Int?

    val endIndex : Int?

    fun applyHighlight(textView: TextView,spanned: Spanned, info : CustomMarkDownInfo)

    fun mergeWith(spanned: Spanned, span : CodeBlockSpan)
}
