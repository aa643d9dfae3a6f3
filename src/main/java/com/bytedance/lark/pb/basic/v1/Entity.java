/*
 * An immutable bundle of lookup maps. Both constructors lead to the five-argument one, which
 * replaces every null map with an immutable empty map. Every field is therefore non-null, and a
 * lookup with a missing key returns null rather than failing.
 */
package com.bytedance.lark.pb.basic.v1;

import com.bytedance.lark.pb.vote.v1.VotedInfo;

import java.util.Collections;
import java.util.Map;

/**
 * What the server sends beside an answer: the messages by id, the messages still being sent (quasi
 * messages) by their client id, the chatters they name, each chat's chatters by chat id, and the
 * voting state of polls by poll uuid.
 */
public final class Entity {
    public final Map<String, Chatter> chatters;
    public final Map<String, ChatChatters> chat_chatters;
    /**
     * Keyed by Long, unlike the other maps, which use String keys, so lookups here need a Long.
     */
    public final Map<Long, VotedInfo> voted_infos;
    public final Map<String, Message> messages;
    public final Map<String, QuasiMessage> quasi_messages;

    public Entity(Map<String, Chatter> chatters, Map<String, ChatChatters> chat_chatters,
                  Map<Long, VotedInfo> voted_infos) {
        // With this form, messages and quasi messages always come out as empty maps.
        this(chatters, chat_chatters, voted_infos, null, null);
    }

    public Entity(Map<String, Chatter> chatters, Map<String, ChatChatters> chat_chatters,
                  Map<Long, VotedInfo> voted_infos, Map<String, Message> messages,
                  Map<String, QuasiMessage> quasi_messages) {
        // A non-null map is stored as given, not copied, so later changes by the caller show
        // through; the empty replacements cannot be modified.
        this.messages = messages != null ? messages : Collections.emptyMap();
        this.quasi_messages = quasi_messages != null ? quasi_messages : Collections.emptyMap();
        this.chatters = chatters != null ? chatters : Collections.emptyMap();
        this.chat_chatters = chat_chatters != null ? chat_chatters : Collections.emptyMap();
        this.voted_infos = voted_infos != null ? voted_infos : Collections.emptyMap();
    }

    /** The chatters of one chat, by chatter id, as that chat shows them. */
    public static final class ChatChatters {
        public final Map<String, Chatter> chatters;

        public ChatChatters(Map<String, Chatter> chatters) {
            // Follows the same rule as the outer maps: a null map becomes an immutable empty one.
            this.chatters = chatters != null ? chatters : Collections.emptyMap();
        }
    }
}
