/*
 * Renders a system message as a centred TextView. bindContent either calls SystemContentVO.render
 * on every bind or, with cacheText, reuses text kept in a per-cell map keyed by message id and
 * update time.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.system

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callback2.ChatMessageListener
import app.list.model.ChatContext2
import com.ss.android.lark.chat.base.view.vo.message.SystemContentVO
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCell
import message.item.MessageItem2

/**
 * A system message's line, centred. With [cacheText] the filled-in text is kept per message (and
 * its update time), so a message is rendered once however often its row is bound.
 */
class SystemMessageCell(
    chatContext: ChatContext2,
    callbackHub: ChatMessageListener?,
    private val cacheText: Boolean
) : MessageCell(chatContext, callbackHub) {
    /**
     * Lives as long as the cell and is never cleared, so it holds one entry per message version
     * this cell has bound.
     */
    private val texts = HashMap<String, String>()

    override fun createContentView(parent: ViewGroup): View = TextView(parent.context).apply {
        gravity = Gravity.CENTER
    }

    override fun bindContent(view: View, item: MessageItem2<*>) {
        val content = item.content as SystemContentVO
        (view as TextView).text = if (cacheText) {
            // The key includes updateTime, so an edited message gets a fresh render. For example,
            // id m1 updated at 100 and then at 200 gives keys m1@100 and m1@200 instead of reusing
            // stale text.
            texts.getOrPut(item.message.id + "@" + item.message.updateTime) { content.render() }
        } else {
            content.render()
        }
    }
}
