/*
 * A plain serializable holder of a chat message's fields; its getters and setters store and return
 * the values as given. Besides the message id, it keeps a local id and two indexes for its place
 * in the conversation. The Kotlin extension functions of this package read its ext map for deep
 * thinking, references, steps and folding. Whether blockList is null decides whether the message
 * counts as new-style.
 */
package com.valreria.im.bean.message;

import java.util.List;
import java.util.Map;

import com.valreria.im.bean.message.block.Block;

/** A chat message: its ids, where it sits in the conversation, its content type and text, and its extra values. */
public class Message implements java.io.Serializable {
    private String messageId;
    private String localMessageId;
    private String conversationId;
    private String replyId;
    private String senderId;
    private String sectionId;
    private String sectionName;
    private long localIndex;
    private long serverIndex;
    private int contentType;
    private String content;
    private int messageStatusLocal;
    /**
     * Free string extras; when the map is null, every ext helper in this package answers null or
     * false.
     */
    private Map<String, String> ext;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getLocalMessageId() {
        return localMessageId;
    }

    public void setLocalMessageId(String localMessageId) {
        this.localMessageId = localMessageId;
    }

    public String getConversationId() {
        return conversationId;
    }

    /** The conversation's id as a number, the key a chat page is told apart by; null when it has none or it is not a number. */
    public Long getUniqueChatKey() {
        if (conversationId == null) {
            return null;
        }
        try {
            // For example, "12345" gives 12345L, while "abc" or a number beyond the long range
            // throws NumberFormatException, which the catch turns into null.
            return Long.parseLong(conversationId);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public long getLocalIndex() {
        return localIndex;
    }

    public void setLocalIndex(long localIndex) {
        this.localIndex = localIndex;
    }

    public long getServerIndex() {
        return serverIndex;
    }

    public void setServerIndex(long serverIndex) {
        this.serverIndex = serverIndex;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMessageStatusLocal() {
        return messageStatusLocal;
    }

    public void setMessageStatusLocal(int messageStatusLocal) {
        this.messageStatusLocal = messageStatusLocal;
    }

    /**
     * Returns the map itself, not a copy, so changes made through it show in the message.
     */
    public Map<String, String> getExt() {
        return ext;
    }

    /**
     * Stores the caller's map as it is, so the caller's later changes to it show here too.
     */
    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    /** The business's own extra values (set by the feature that sent the message). */
    private Map<String, String> businessExt;
    /** The business kind of a card message's content (such as "video_summary"). */
    private String bizContentType;

    public Map<String, String> getBusinessExt() {
        return businessExt;
    }

    public void setBusinessExt(Map<String, String> businessExt) {
        this.businessExt = businessExt;
    }

    public String getBizContentType() {
        return bizContentType;
    }

    public void setBizContentType(String bizContentType) {
        this.bizContentType = bizContentType;
    }

    /** Where the message stands on the server (null until told). */
    private MessageStatus messageStatus;
    /** The blocks of a new-style message; null for a message of the older, single-content style. */
    private List<Block> blockList;

    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(MessageStatus messageStatus) {
        this.messageStatus = messageStatus;
    }

    /**
     * Null marks an old-style message (see isNewStyleMessage); an empty list still counts as
     * new-style.
     */
    public List<Block> getBlockList() {
        return blockList;
    }

    /**
     * Setting null makes the message old-style; a non-null list is kept as it is, not copied.
     */
    public void setBlockList(List<Block> blockList) {
        this.blockList = blockList;
    }
}
