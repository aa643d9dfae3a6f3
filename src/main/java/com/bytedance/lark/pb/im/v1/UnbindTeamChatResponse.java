/*
 * Bundles the unbound chat and its feed item, each stored as given. The chat is typed Object, so
 * readers must cast it.
 */
package com.bytedance.lark.pb.im.v1;

import com.bytedance.lark.pb.basic.v1.Item;

/** The server's answer to unbinding a chat from its team: the chat (the server's chat message) and its feed item. */
public final class UnbindTeamChatResponse {
    public final Object chat;
    public final Item item;

    public UnbindTeamChatResponse(Object chat, Item item) {
        this.chat = chat;
        this.item = item;
    }
}
