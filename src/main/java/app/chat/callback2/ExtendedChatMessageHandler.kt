/*
 * Declares the callbacks a chat input makes into its business side while a message is composed and
 * sent. They carry the chat's context and loading state, user actions with their payload, the ext
 * fields added before sending, and the clearing once sending is done.
 */
package app.chat.callback2

import chat.view.ViewBusinessPayload

/** What a chat input tells its business part as the user composes and sends a message. */
interface ExtendedChatMessageHandler {
    /** The business context of the chat (for a sheet: the selection JSON). */
    fun setChatId(chatId: String?)

    fun setLoading(loading: Boolean)

    fun onMessageAction(action: String, data: ViewBusinessPayload)

    /** Adds the business's ext fields to a message about to be sent. */
    fun putMessageExt(extInfo: MutableMap<String, String>, extDebugInfo: String?)

    /** New ids of the result the chat works on; null keeps the old one. */
    fun updateMessageField(artifactMetaId: String?, artifactVersionId: String?)

    /** A message was sent: one-off state is cleared. */
    fun resetMessage()
}
