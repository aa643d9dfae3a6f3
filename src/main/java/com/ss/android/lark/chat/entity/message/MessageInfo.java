/*
 * Pairs a Message with the Chatter who sent it; setters can swap either one after construction.
 */
package com.ss.android.lark.chat.entity.message;

import com.ss.android.lark.chat.entity.chatter.Chatter;

/**
 * A message with the chatter who sent it. Ordered by the message's creation time, so a thread's
 * replies read from the oldest.
 */
public class MessageInfo implements Comparable<MessageInfo> {
    private Message message;
    private Chatter messageSender;

    public MessageInfo(Message message, Chatter messageSender) {
        this.message = message;
        this.messageSender = messageSender;
    }

    /**
     * Reads through to the message, so a message must be set before this is called.
     */
    public String getId() {
        return message.getId();
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Chatter getMessageSender() {
        return messageSender;
    }

    public void setMessageSender(Chatter messageSender) {
        this.messageSender = messageSender;
    }

    @Override
    public int compareTo(MessageInfo other) {
        // Long.compare avoids the overflow that subtracting longs could give. For example, 1000
        // against 2000 gives a negative result. Equal times give 0, so a stable sort keeps their
        // original order.
        return Long.compare(message.getCreateTime(), other.message.getCreateTime());
    }
}
