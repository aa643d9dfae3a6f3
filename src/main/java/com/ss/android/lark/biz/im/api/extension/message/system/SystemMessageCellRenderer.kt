/*
 * Runs a clicked action, given the clicked content value (possibly null) and the message's
 * context.
 */
package com.ss.android.lark.biz.im.api.extension.message.system

import com.ss.android.lark.chat.export.entity.message.content.ContentValue

/** Does what a system message's action does when it is clicked. */
interface SystemMessageCellRenderer {
    fun render(contentValue: ContentValue?, systemMessageContext: SystemMessageContext)
}
