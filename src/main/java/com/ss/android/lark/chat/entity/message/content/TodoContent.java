/*
 * Holds a task card's data and its message type in mutable fields; the type is UNKNOWN until set.
 * Because the class is Serializable, writing it out also needs the card data's class to be
 * serializable, or Java serialization fails.
 */
package com.ss.android.lark.chat.entity.message.content;

import com.bytedance.lark.pb.basic.v1.TodoOperationContent;

import java.io.Serializable;

/** A task message's content: the task card's data and which kind of task message it is. */
public class TodoContent implements Serializable {
    public enum TodoMessageType {
        UNKNOWN,
        TODO_MESSAGE_CARD
    }

    private TodoOperationContent cardContentData;
    private TodoMessageType messageType = TodoMessageType.UNKNOWN;

    public TodoOperationContent getCardContentData() {
        return cardContentData;
    }

    public void setCardContentData(TodoOperationContent cardContentData) {
        this.cardContentData = cardContentData;
    }

    public TodoMessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(TodoMessageType messageType) {
        this.messageType = messageType;
    }
}
