/*
 * Holds a chat page's open-time arguments as a Serializable object; the JvmName renames free the
 * plain Java getter names for the explicit functions below, so Java callers see getChatType,
 * isUseSubscribedColor, getPreviousPage and getCurrentPage.
 */
package com.valreria.evdanix.chat

/** What a chat page was opened with: the bot, the page it came from and its colour choice. */
open class ChatParam(
    val botId: String? = null,
    @get:JvmName("previousPageValue") val previousPage: String? = null,
    @get:JvmName("useSubscribedColorValue") val isUseSubscribedColor: Boolean = false,
    @get:JvmName("currentPageValue") val currentPage: String? = null,
    /** The scene the chat was opened in (a voice call, a card ...), its kind and the page that opened it, as events name them. */
    val sceneId: String? = null,
    val sceneType: String? = null,
    val enterFrom: String? = null,
) : java.io.Serializable {
    /** The kind of chat, as events name it; null when the page did not say. */
    @get:JvmName("chatTypeValue")
    var chatType: String? = null

    /**
     * Same value as the chatType property, under the conventional getter name.
     */
    fun getChatType(): String? = chatType

    fun isUseSubscribedColor(): Boolean = isUseSubscribedColor

    fun getPreviousPage(): String? = previousPage

    fun getCurrentPage(): String? = currentPage
}
