/*
 * Holds system message settings. The set of types with their own action processors is empty here.
 */
package com.ss.android.lark.biz.im.api.extension.message.system

import com.ss.android.lark.chat.export.entity.message.content.SystemMessageType

object SystemMessageConfig {
    /** The message types whose content actions are handled by their own processors. */
    @JvmField
    val NOT_USE_DEFAULT_ACTION_PROCESSOR: Set<SystemMessageType> = emptySet()
}
