/*
 * Carries two secret chat settings received from the server, held privately and read only through
 * the getters.
 */
package userconfig

/** The user's configuration that the server hands down: the secret chat switches. */
data class UserConfigInfo(
    private val cryptoChatState: Int,
    private val secretChatEnabled: Boolean,
) {
    /** A `CryptoChatState` value. */
    fun getCryptoChatState(): Int = cryptoChatState

    fun isSecretChatEnabled(): Boolean = secretChatEnabled
}
