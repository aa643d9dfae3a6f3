package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory

/** How the message list's page shows its bubbles: whether the status line (the send time) shows under each. */
class MessageBubbleConfig(val showStatus: Boolean = true)
