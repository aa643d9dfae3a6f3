package com.valreria.evdanix.chat.api;

import chat.cell.MessageCellState;
import com.valreria.im.bean.message.Message;
import java.util.List;

/**
 * The chat's message list adapter as the message cells see it: the cell states it shows (one or
 * more a message), the messages in list order, and whether a message already shows a kind of
 * content.
 */
public interface MessageAdapter2 {
    List<MessageCellState> getMessageList2();

    List<Message> getCurrentList();

    boolean hasContentType(String messageId, int contentType);
}
