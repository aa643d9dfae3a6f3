/*
 * Each message kind subclasses these params and their builder. The builder's setType fixes the
 * kind, build makes the params, the params' constructor copies that kind, and buildMessage turns
 * the params into a Message, normally starting from createMessage.
 */
package com.ss.android.lark.chat.entity.message;

import java.util.UUID;

/**
 * What a message is sent from: each kind of message (a post, an image...) has its params, built
 * with its builder, that make the message for a chat (and the thread root it replies in, if any).
 */
public abstract class MessageParams<P extends MessageParams<P, B>, B extends MessageParams.Builder<P, B>> {
    public final Message.Type type;

    protected MessageParams(B builder) {
        // The cast is needed because Java does not let a private field of Builder be read through
        // the type variable B.
        this.type = ((Builder<?, ?>) builder).type;
    }

    public abstract Message buildMessage(String chatId, String rootId);

    /**
     * A new message of this kind in the chat: a fresh client id, now as its time, from me. The
     * thread root is not held on the message.
     */
    protected Message createMessage(String chatId, String rootId) {
        Message message = new Message();
        // A random UUID gives each new message its own client id; the id field stays null here.
        message.setcId(UUID.randomUUID().toString());
        message.setChatId(chatId);
        message.setType(type);
        message.setStatus(Message.Status.NORMAL);
        message.setFromMe(true);
        long now = System.currentTimeMillis();
        message.setCreateTime(now);
        message.setUpdateTime(now);
        return message;
    }

    public abstract static class Builder<P extends MessageParams<P, B>, B extends Builder<P, B>> {
        private Message.Type type = Message.Type.UNKNOWN;

        public abstract P build();

        @SuppressWarnings("unchecked")
        protected B setType(Message.Type type) {
            this.type = type;
            // Returns this as the concrete builder so that chained calls keep its own methods. The
            // cast holds only when each builder subclass names itself as B.
            return (B) this;
        }
    }
}
