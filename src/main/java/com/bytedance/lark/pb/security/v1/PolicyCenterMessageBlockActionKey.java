/*
 * Holds the four identifiers of one message as public final fields. The nested Builder collects
 * them in any order, and build() passes them to the constructor unchecked, so any id that is never
 * set stays null.
 */
package com.bytedance.lark.pb.security.v1;

/** The keys of a message whose block actions the policy center is asked for. */
public final class PolicyCenterMessageBlockActionKey {
    public final String msg_id;
    public final String cid;
    public final String sender_id;
    public final String chat_id;

    public PolicyCenterMessageBlockActionKey(String msg_id, String cid, String sender_id, String chat_id) {
        this.msg_id = msg_id;
        this.cid = cid;
        this.sender_id = sender_id;
        this.chat_id = chat_id;
    }

    /**
     * Builder fields use camel case while the built object keeps snake_case names, so msgId maps
     * to msg_id and senderId to sender_id.
     */
    public static final class Builder {
        private String msgId;
        private String cid;
        private String senderId;
        private String chatId;

        public Builder msgId(String msgId) {
            this.msgId = msgId;
            return this;
        }

        public Builder cid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder senderId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        public Builder chatId(String chatId) {
            this.chatId = chatId;
            return this;
        }

        public PolicyCenterMessageBlockActionKey build() {
            return new PolicyCenterMessageBlockActionKey(msgId, cid, senderId, chatId);
        }
    }
}
