/*
 * Declares the switches for one kind of chat: whether it can be started from a chat's settings,
 * whether a given scene allows it, and how the profile page enters it.
 */
package app.chat.service

/** Whether a kind of chat (such as secret chat) is on, for a scene, and how the profile enters it. */
interface ChatFeatureConfig {
    /** Whether such a chat may be created from an existing chat's settings. */
    val isChatSupported: Boolean

    val profileChatConfig: ProfileChatConfig

    fun isFeatureEnabled(scene: String?): Boolean

    /** How the profile's call-to-action enters such a chat. */
    interface ProfileChatConfig {
        fun isProfileSChatLongEnterDisable(): Boolean

        fun isProfileSChatUnavailableToast(): Boolean
    }
}
