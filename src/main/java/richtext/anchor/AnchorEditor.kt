/*
 * Base for editors that put themselves into an Editable as a span object, so that span's start and
 * end mark the anchor's text. Subclasses call replaceSpan to swap that text for a new builder, and
 * insertRichText to copy a node's style into an element and onto a builder range. The attached
 * FunctionEditText arrives through onSpanAttached and is kept in spanHolder. getEditText reads it
 * from there, and observe registers an action on it.
 */
package richtext.anchor

import android.text.Editable
import android.text.SpannableStringBuilder
import com.ss.android.lark.keyboard.edittext2.base.FunctionEditText
import com.ss.android.lark.keyboard.edittext2.edittors.at.EditTextSpanHolder
import com.ss.android.lark.keyboard.edittext2.edittors.at.SpanAttachListener
import com.ss.android.lark.keyboard.edittext2.edittors.richText.TextStyleSpanUtils
import com.ss.android.lark.keyboard.edittext2.utils.LinkDetector
import com.ss.android.lark.keyboard.edittext2.widget.SpanWatcherHolder
import com.ss.android.lark.widget.richtext.RichTextElement
import richtext4.AnchorNode

abstract class AnchorEditor<T : AnchorNode> : SpanWatcherHolder, SpanAttachListener {
    private val spanHolder = EditTextSpanHolder("AnchorEditor")

    protected fun getSpanRange(editable: Editable): Pair<Int, Int> {
        // The editor instance is itself the span. Android returns -1 for both ends when it is not
        // attached, and replaceSpan checks for that.
        val start = editable.getSpanStart(this)
        val end = editable.getSpanEnd(this)
        return Pair(start, end)
    }

    protected fun removeSpan(editable: Editable) {
        editable.removeSpan(this)
    }

    protected fun replaceSpan(editable: Editable, builder: SpannableStringBuilder, emptyUrlStyle: Boolean = true) {
        val (start, end) = getSpanRange(editable)
        // Nothing to replace when this editor is not attached as a span
        if (start == -1 || end == -1) {
            return
        }
        // The range must be read before this call, because after removal the editor no longer has
        // positions in the editable.
        removeSpan(editable)
        LinkDetector.clearUrlStyle(editable, start, end)
        if (emptyUrlStyle) {
            LinkDetector.clearUrlStyle(builder, 0, builder.length)
        }
        editable.replace(start, end, builder)
        getExtraSpan()?.let { editable.removeSpan(it) }
    }

    open fun getExtraSpan(): Any? = null

    protected fun insertRichText(builder: SpannableStringBuilder, node: T, start: Int, end: Int, element: RichTextElement) {
        val defaultStyle = node.style

        if (defaultStyle != null) {
            // Keys from the node's style overwrite matching keys in the element's map. A null node
            // style leaves the element unchanged.
            element.style.putAll(defaultStyle)
        }

        val fontMap = node.style
        val editText = getEditText()
        TextStyleSpanUtils.applyStyle(
                builder,
                start,
                end,
                fontMap, editText?.context()
        )
    }

    open fun observe(function: (FunctionEditText) -> Unit) {
        spanHolder.setActionOnAttached(function)
    }

    override fun onSpanAttached(text: FunctionEditText) {
        spanHolder.onSpanAttached(text)
    }

    open fun getEditText(): FunctionEditText? {
        return spanHolder.getAttachedText()
    }
}
