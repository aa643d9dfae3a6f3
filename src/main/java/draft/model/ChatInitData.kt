package draft.model

import com.ss.android.lark.chat.entity.chat.Chat

/**
 * What a chat window opens with: the chat.
 */
data class ChatInitData(val chat: Chat)
