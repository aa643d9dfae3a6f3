/*
 * Keeps an office chat's messages in one list, where each message is matched by its local or its
 * server id. A send, a send result and an answer are all stored through put. Each is stored before
 * listeners are told, so a listener that reads getMessages sees the new state. Listener lists are
 * copy-on-write, so dispatch runs over a snapshot. The message list is guarded by its own monitor.
 */
package com.valreria.office.plugins.inputv2.adapter

import app.aichat.MessageListener
import app.aichat.TimedFlag
import app.aichat.TimedFlagListener
import app.listeners.ListenerRegistry
import com.valreria.im.bean.message.Message
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The assistant chat input of an office document: it sends the user's messages (with the ext
 * fields that the app-state listeners add), keeps the chat's messages in order and tells its
 * listeners of each send, send result, answer and answer end, and of its ability flag.
 */
class OfficeChatInputAdapter {
    /**
     * Copy-on-write lets a listener remove itself while it is being notified, without a
     * ConcurrentModificationException.
     */
    private val messageListeners = CopyOnWriteArrayList<MessageListener>()
    private val adapterListeners = CopyOnWriteArrayList<TimedFlagListener>()
    /**
     * Only touched while holding its own lock; readers get a copy from getMessages.
     */
    private val messages = ArrayList<Message>()

    /** The chat's messages, oldest first. */
    fun getMessages(): List<Message> = synchronized(messages) { messages.toList() }

    /**
     * addIfAbsent means a listener added twice is still told only once.
     */
    fun addMessageListener(listener: MessageListener) {
        messageListeners.addIfAbsent(listener)
    }

    fun removeMessageListener(listener: MessageListener) {
        messageListeners.remove(listener)
    }

    /**
     * Same as for message listeners: duplicates are ignored.
     */
    fun addAdapterListener(listener: TimedFlagListener) {
        adapterListeners.addIfAbsent(listener)
    }

    fun removeAdapterListener(listener: TimedFlagListener) {
        adapterListeners.remove(listener)
    }

    /** Sends the user's [message]: the app-state listeners add their ext fields first. */
    fun send(message: Message) {
        // The ext fields are copied into a new map, starting empty when ext is null, so the map
        // the caller passed in is not changed.
        val ext = HashMap(message.ext ?: emptyMap())
        // App-state listeners write into the copy before the message is stored or reported.
        ListenerRegistry.dispatchAppState(ext)
        message.ext = ext
        // The message is stored before onMessageSent, so listeners find it in getMessages.
        put(message)
        messageListeners.forEach { it.onMessageSent(message) }
    }

    /** The send result of a message sent before (same local message id). */
    fun onSendResult(message: Message) {
        // The result has the same local id, so it replaces the stored copy instead of being added
        // twice.
        put(message)
        messageListeners.forEach { it.onMessageUpdated(message) }
    }

    /** An answer arrived or changed. */
    fun onReceive(message: Message) {
        // A streamed answer arrives many times with the same id, and each arrival replaces the
        // previous version.
        put(message)
        messageListeners.forEach { it.onMessageReceived(message) }
    }

    /** An answer's stream ended. */
    fun onStreamEnd(message: Message) {
        // The stored message list is left as it is; listeners hear of the end through
        // onMessageDeleted.
        messageListeners.forEach { it.onMessageDeleted(message) }
    }

    fun setAbility(flag: TimedFlag) {
        // The flag is only passed on to listeners and is not stored.
        adapterListeners.forEach { it.onFlagChanged(flag) }
    }

    /** Adds [message], or replaces the one with the same local or server id. */
    private fun put(message: Message) = synchronized(messages) {
        // A linear scan in which the first match wins, so the list keeps one entry per id.
        val index = messages.indexOfFirst { sameMessage(it, message) }
        if (index >= 0) messages[index] = message else messages.add(message)
    }

    /**
     * Null or empty ids never match. For example, a message with local id L1 and no server id
     * matches a later one with local id L1 and server id S9.
     */
    private fun sameMessage(a: Message, b: Message): Boolean =
        (!a.localMessageId.isNullOrEmpty() && a.localMessageId == b.localMessageId) ||
            (!a.messageId.isNullOrEmpty() && a.messageId == b.messageId)
}
