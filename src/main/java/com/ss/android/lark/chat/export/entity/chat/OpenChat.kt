package com.ss.android.lark.chat.export.entity.chat

import com.ss.android.lark.chat.entity.chat.Chat

/** The chat as the chat module hands it to other modules. */
typealias OpenChat = Chat
