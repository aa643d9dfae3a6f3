/*
 * Makes parts of a rich text clickable: each span forwards its click to a shared handler, which
 * receives the span itself and can read its person id or URL.
 */
package app.text.span3

import android.text.style.ClickableSpan
import android.view.View

/** A tappable part of a rich text (a mention, a document link, a link); a tap goes to its [CellSelectionBuilder]. */
abstract class BaseCommentSpan(private val builder: CellSelectionBuilder?) : ClickableSpan() {
    /** Handles the taps on a text's spans. */
    interface CellSelectionBuilder {
        fun handleAction(action: BaseCommentSpan)
    }

    override fun onClick(widget: View) {
        // With no handler, a click does nothing.
        builder?.handleAction(this)
    }
}

/** An @-mention of a person ([targetId]). */
class AtSpan(private val targetId: String, builder: BaseCommentSpan.CellSelectionBuilder?) : BaseCommentSpan(builder) {
    fun targetId(): String = targetId
}

/** An @-mention of a document at [docUrl]. */
class DocAtSpan(private val docUrl: String, builder: BaseCommentSpan.CellSelectionBuilder?) : BaseCommentSpan(builder) {
    fun docUrl(): String = docUrl
}

/** A link to [linkUrl]. */
class TextLinkSpan(val linkUrl: String, builder: BaseCommentSpan.CellSelectionBuilder?) : BaseCommentSpan(builder)
