package com.ss.android.lark.chat.chatwindow.chat.message.actionimpl

import android.app.Activity
import app.longclick.LongClickConfig
import com.ss.android.lark.appreciablelib.Scene
import com.ss.android.lark.chat.entity.chat.Chat

/** Resolves the message actions a long-clicked card of a chat offers, on the chat's page. */
class MessageActionResolver(
    val activity: Activity,
    val scene: Scene,
    val chat: Chat
) : LongClickConfig.ServiceResolver
