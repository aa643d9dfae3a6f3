/*
 * Passes the group info and colour unchanged to the injected factory, which makes each span.
 */
package com.ss.android.lark.keyboard.edittext2.edittors

import android.text.style.ClickableSpan
import com.ss.android.lark.widget.span.AtUserGroupInfo

/** The message editor's user-group mention component: it makes the span of each @ of a user group with its [ClickSpanFactory]. */
class UserGroupEditor(private val spanFactory: ClickSpanFactory) {
    /** The span shown for [info] in [color]. */
    fun createSpan(info: AtUserGroupInfo, color: Int): ClickableSpan = spanFactory.createSpan(info, color)

    /** Makes the clickable span of a mentioned user group. */
    interface ClickSpanFactory {
        // The implementation decides how the span looks and what a click on it does.
        fun createSpan(info: AtUserGroupInfo, color: Int): ClickableSpan
    }
}
