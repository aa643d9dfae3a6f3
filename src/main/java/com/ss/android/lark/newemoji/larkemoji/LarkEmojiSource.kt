/*
 * Builds one emoji object per key, once, and answers lookups from that map, so the same key always
 * returns the same object.
 */
package com.ss.android.lark.newemoji.larkemoji

/**
 * The emoji set that reactions can be sent with, by key. Each emoji's reaction key is its key, and
 * its picture (the key drawn as text by the emoji list) is always at hand.
 */
object LarkEmojiSource {
    /** The keys of the set, in the order the reaction panel lists them. */
    @JvmField
    val keys: List<String> = listOf(
        "THUMBSUP", "APPLAUSE", "HEART", "SMILE", "LAUGH", "OK", "MUSCLE", "WAVE", "THANKS", "CLAP",
        "HandsUp", "LightHandsUp", "MediumLightHandsUp", "MediumHandsUp", "MediumDarkHandsUp", "DarkHandsUp",
    )

    private val emojis: Map<String, ReactionEmoji> = keys.associateWith { LarkEmoji(it) }

    /** The emoji under [key]; null for a key the set lacks. */
    fun getEmoji(key: String?): ReactionEmoji? = getEmojiOrNull(key)

    fun getEmojiOrNull(key: String?): ReactionEmoji? = key?.let { emojis[it] }

    private class LarkEmoji(private val key: String) : ReactionEmoji {
        override fun getId(): String = key
        override fun key(): String = key
        /**
         * The reaction key's value is a String, so SingleEmojiBinder labels the cell with it.
         */
        override fun reactionKey(): ReactionEmoji.ReactionKey = ReactionEmoji.ReactionKey(key)
        override fun isResourcesPrepared(big: Boolean): Boolean = true
    }
}
