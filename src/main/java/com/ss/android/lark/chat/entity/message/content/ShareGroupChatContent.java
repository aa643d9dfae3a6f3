/*
 * Wraps one Chat, which setChat may replace after construction; nothing checks that it stays
 * non-null.
 */
package com.ss.android.lark.chat.entity.message.content;

import com.ss.android.lark.chat.entity.chat.Chat;

/** A message that shares a group chat: the group shared, shown as a group card. */
public class ShareGroupChatContent {

    private Chat chat;

    public ShareGroupChatContent(Chat chat) {
        this.chat = chat;
    }

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
