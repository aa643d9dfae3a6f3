/*
 * Turns on text caching for the system-message mapper: everything else comes from
 * MessageSystemCellMapper, and only cacheText is overridden.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.system

import app.list.model.ChatContext2
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.CellBuildParam
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageSystemCellMapper

/** The optimized system-message mapper: each message's text is filled in once and kept. */
class MessageSystemCellMapperV2(
    dependency: ChatContext2,
    cellBuildParam: CellBuildParam
) : MessageSystemCellMapper(dependency, cellBuildParam) {
    /**
     * A getter with no backing field, so every read returns true.
     */
    override val cacheText: Boolean
        get() = true
}
