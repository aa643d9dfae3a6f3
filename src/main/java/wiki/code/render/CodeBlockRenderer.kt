/*
 * Contract for measuring a code block within a width limit and creating the view that displays it.
 */
package wiki.code.render

import android.content.Context
import android.graphics.Rect
import android.text.Spanned
import android.util.Size
import android.view.View
import android.widget.TextView

interface CodeBlockRenderer {
    fun measure(
        textView: TextView,
        text: Spanned,
        codeSpan : CodeBlockSpan,
        position : Rect,
        extra : Map<String,Any>?,
        maxWidth: Int,
        highlighted: Boolean
    ): Size

    fun createView(context : Context) : View

    /**
     * Empty default, so implementations override it only when they hold something to free.
     */
    fun release() {
        //do nothing
    }
}
