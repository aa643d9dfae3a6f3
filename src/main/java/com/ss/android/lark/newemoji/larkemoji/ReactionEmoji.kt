/*
 * The contract every reaction emoji implements; the emojis in LarkEmojiSource are one
 * implementation.
 */
package com.ss.android.lark.newemoji.larkemoji

/**
 * An emoji that can be sent as a reaction: its id, its key, the key a reaction carries, and
 * whether its picture is ready to show.
 */
interface ReactionEmoji {
    fun getId(): String

    /** The emoji's key in the emoji set. */
    fun key(): String

    /** The key a reaction with this emoji carries (its value is null for an emoji that has none). */
    fun reactionKey(): ReactionKey

    /** Whether the emoji's picture is at hand ([big]: the large one). */
    fun isResourcesPrepared(big: Boolean): Boolean

    /**
     * A data class, so two keys holding equal values compare equal and hash alike.
     */
    data class ReactionKey(val value: Any?)
}
