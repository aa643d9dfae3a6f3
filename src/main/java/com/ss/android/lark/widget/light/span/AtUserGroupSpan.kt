/*
 * A clickable span for a user-group mention that keeps the group id for click handlers.
 */
package com.ss.android.lark.widget.light.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.lark.widget.span.AtUserGroupInfo

/** The @ of a user group in a text, drawn in [color] without underline; a click does nothing unless a subclass says so. */
open class AtUserGroupSpan(info: AtUserGroupInfo, private val color: Int) : ClickableSpan() {
    /** The mentioned group's id. */
    val userGroupId: String = info.userGroupId

    override fun onClick(widget: View) {
    }

    /**
     * Does not call super, so ClickableSpan's link colour and underline are not applied; only the
     * colour is set.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
    }
}
