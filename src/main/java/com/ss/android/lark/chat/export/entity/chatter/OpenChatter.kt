package com.ss.android.lark.chat.export.entity.chatter

import com.ss.android.lark.chat.entity.chatter.Chatter

/** The chatter as the chat module hands it to other modules. */
typealias OpenChatter = Chatter
