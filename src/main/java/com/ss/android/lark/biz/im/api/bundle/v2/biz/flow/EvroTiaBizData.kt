package com.ss.android.lark.biz.im.api.bundle.v2.biz.flow

import com.ss.android.lark.chat.entity.chat.Chat

/** What a flow chat is opened with: its chat mode and whether earlier messages are shown. */
data class EvroTiaBizData(val chatMode: Chat.ChatMode?, val withHistory: Boolean)
