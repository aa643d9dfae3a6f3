/*
 * Defines one action of a system message. Only getText has a default, an empty string, so every
 * other answer must come from the implementer.
 */
package com.ss.android.lark.biz.im.api.extension.message.system

import com.ss.android.lark.chat.export.entity.message.content.ContentValue

/** One action of a system message: whether it shows, its text, and the renderer its click runs. */
interface SystemMessageContentHandler {
    fun getType(): SystemMessageActionType

    fun getTag(): String

    fun isVisible(contentValue: ContentValue?, systemMessageContext: SystemMessageContext): Boolean

    /**
     * Null means the action has no renderer.
     */
    fun createRenderer(systemMessageContext: SystemMessageContext): SystemMessageCellRenderer?

    /** The text the action adds to the message; none unless the handler gives one. */
    fun getText(contentValue: ContentValue?, messageContext: SystemMessageContext): String = ""
}
