package emoji2

import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap

/**
 * The emoji set of the program: the emojis by key, for text and for reactions. The set holds the
 * emojis added to it ([EmojiRepository.addEmojis]); an unknown key has no image.
 */
object EmojiModule {
    @JvmField
    val instance: EmojiModule = this

    @get:JvmName("emojiRepository")
    val emojiRepository: EmojiRepository = EmojiRepository()

    @JvmStatic
    fun getEmojiRepository(): EmojiRepository = emojiRepository

    class EmojiRepository internal constructor() {
        private val emojis = ConcurrentHashMap<String, EmoticonItem>()

        fun getEmojiMap(): Map<String, EmoticonItem> = emojis

        fun addEmojis(items: Collection<EmoticonItem>) {
            items.forEach { emojis[it.key] = it }
        }

        /** The image of the reaction or emoji under key, or null when the set has none. */
        fun getReactionOrEmojiBitmap(key: String, isReaction: Boolean): Bitmap? =
            emojis[key]?.loadBitmap()
    }
}
