/*
 * Wraps the chat that was made. It is typed Object and stored as given, so readers must cast it.
 */
package com.bytedance.lark.pb.im.v1;

/** The server's answer to creating a team's chat: the chat made (the server's chat message). */
public final class CreateTeamChatResponse {
    public final Object chat;

    public CreateTeamChatResponse(Object chat) {
        this.chat = chat;
    }
}
