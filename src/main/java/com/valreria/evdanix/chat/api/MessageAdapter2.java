/*
 * Describes what message cells can read from the list adapter: the cell states shown, the messages
 * behind them in order, a check for a message's content type, the bubble config, and a provider
 * for the chat's other components. getChatArgs and getHistoryCache have defaults that return null,
 * so an implementation overrides them only when it has that data.
 */
package com.valreria.evdanix.chat.api;

import app.chat.block.BlockHost;
import chat.cell.MessageCellState;
import com.valreria.im.bean.message.Message;
import java.util.List;

/**
 * The chat's message list adapter as the message cells see it: the cell states it shows (one or
 * more a message), the messages in list order, and whether a message already shows a kind of
 * content, and the message list the bubbles are in.
 */
public interface MessageAdapter2 {
    List<MessageCellState> getMessageList2();

    List<Message> getCurrentList();

    /**
     * Takes the message id rather than the message, so a cell can ask about any message by id.
     */
    boolean hasContentType(String messageId, int contentType);

    BlockHost.BubbleConfig getBubbleConfig();

    /** What the list's chat was opened for; null when the list doesn't say. */
    default ChatArgs getChatArgs() {
        return null;
    }

    /** The list's cache of history messages, non-null only while it shows history. */
    default Object getHistoryCache() {
        return null;
    }

    /** The chat's components around the list: the message list component among them. */
    ChatComponentProvider getComponentProvider();

    /** The chat's components, as the message cells reach them. */
    interface ChatComponentProvider {
        com.valreria.evdanix.chat.component.list.ChatListView getListComponent();
    }
}
