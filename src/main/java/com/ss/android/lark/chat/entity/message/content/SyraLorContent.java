/*
 * Holds forwarded messages together with their senders, kept by id in a map of ChatterInfo. Title,
 * messages and chatters are fixed by the constructor. The subtitle, origin chat, the two
 * one-to-one thread names and the carrying message's id are set later through setters. The two
 * names start empty rather than null and change together through setP2pThreadNames.
 */
package com.ss.android.lark.chat.entity.message.content;

import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.chatter.ChatterInfo;
import com.ss.android.lark.chat.entity.message.Message;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A merge-forward message's content: the forwarded messages with their senders, the chat (or
 * thread) they come from, a title and an optional subtitle.
 */
public class SyraLorContent {
    private final String title;
    private final List<Message> messages;
    private final Map<String, ChatterInfo> chatters;
    /**
     * Null until setSubtitle is called, whereas the title is fixed at construction.
     */
    private String subtitle;
    private Chat originChat;
    private String p2pThreadCreatorName = "";
    private String p2pThreadPartnerName = "";
    /**
     * Null until setMessageId is called; the constructor does not take it.
     */
    private String messageId;

    public SyraLorContent(String title, List<Message> messages, Map<String, ChatterInfo> chatters) {
        this.title = title;
        // A null list becomes an empty one, so getMessages never returns null; chatters gets no
        // such default.
        this.messages = messages == null ? Collections.emptyList() : messages;
        this.chatters = chatters;
    }

    public String getTitle() {
        return title;
    }

    public List<Message> getMessages() {
        return messages;
    }

    /** The forwarded messages' senders by id; null when not loaded. */
    public Map<String, ChatterInfo> getChatters() {
        return chatters;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /** The chat the messages were forwarded from; null when unknown. */
    public Chat getOriginChat() {
        return originChat;
    }

    public void setOriginChat(Chat originChat) {
        this.originChat = originChat;
    }

    /** For a thread of a one-to-one chat: the names of its starter and the other person. */
    public String getP2pThreadCreatorName() {
        return p2pThreadCreatorName;
    }

    public String getP2pThreadPartnerName() {
        return p2pThreadPartnerName;
    }

    /**
     * Sets both names at once. Nulls passed here are stored and replace the empty defaults.
     */
    public void setP2pThreadNames(String creatorName, String partnerName) {
        this.p2pThreadCreatorName = creatorName;
        this.p2pThreadPartnerName = partnerName;
    }

    /** The id of the message that carries this content. */
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
