/*
 * Thread-safe map from a chat key to the send function of its open album input; a new registration
 * for the same key replaces the old one.
 */
package app.chat.attachment

import java.util.concurrent.ConcurrentHashMap

/** The senders of the chats whose album input is open, by the chat's unique key. */
object AlbumUploadRegistry {
    private val senders = ConcurrentHashMap<String, (String) -> Boolean>()

    @JvmStatic
    fun register(chatUniqueKey: String, sender: (String) -> Boolean) {
        senders[chatUniqueKey] = sender
    }

    @JvmStatic
    fun unregister(chatUniqueKey: String) {
        // Removing a key that is absent does nothing.
        senders.remove(chatUniqueKey)
    }

    /** Sends [text] with the chat's attachments; false when no sender is open for the chat or it refused. */
    @JvmStatic
    fun submitText(chatUniqueKey: String, text: String): Boolean = senders[chatUniqueKey]?.invoke(text) ?: false
}
