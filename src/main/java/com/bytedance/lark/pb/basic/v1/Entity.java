package com.bytedance.lark.pb.basic.v1;

import com.bytedance.lark.pb.vote.v1.VotedInfo;

import java.util.Collections;
import java.util.Map;

/**
 * What the server sends beside messages: the chatters they name, each chat's chatters by chat id,
 * and the voting state of polls by poll uuid.
 */
public final class Entity {
    public final Map<String, Chatter> chatters;
    public final Map<String, ChatChatters> chat_chatters;
    public final Map<Long, VotedInfo> voted_infos;

    public Entity(Map<String, Chatter> chatters, Map<String, ChatChatters> chat_chatters,
                  Map<Long, VotedInfo> voted_infos) {
        this.chatters = chatters != null ? chatters : Collections.emptyMap();
        this.chat_chatters = chat_chatters != null ? chat_chatters : Collections.emptyMap();
        this.voted_infos = voted_infos != null ? voted_infos : Collections.emptyMap();
    }

    /** The chatters of one chat, by chatter id, as that chat shows them. */
    public static final class ChatChatters {
        public final Map<String, Chatter> chatters;

        public ChatChatters(Map<String, Chatter> chatters) {
            this.chatters = chatters != null ? chatters : Collections.emptyMap();
        }
    }
}
