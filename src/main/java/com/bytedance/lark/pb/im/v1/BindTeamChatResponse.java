/*
 * Bundles the bound team, the chat and the chat's feed item, each stored as given. The chat is
 * typed Object, so readers must cast it to the chat type they expect.
 */
package com.bytedance.lark.pb.im.v1;

import com.bytedance.lark.pb.basic.v1.Item;
import com.bytedance.lark.pb.basic.v1.Team;

/** The server's answer to binding a chat to a team: the team, the chat (the server's chat message) and its feed item. */
public final class BindTeamChatResponse {
    public final Team team;
    public final Object chat;
    public final Item item;

    public BindTeamChatResponse(Team team, Object chat, Item item) {
        this.team = team;
        this.chat = chat;
        this.item = item;
    }
}
