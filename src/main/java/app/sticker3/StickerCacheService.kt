/*
 * Pairs a read of the kept sets with a clear that empties them.
 */
package app.sticker3

import com.ss.android.lark.chat.entity.sticker.StickerSet

/** The sticker sets last pushed, kept for reading. */
interface StickerCacheService {
    fun getCachedStickerSets(): List<StickerSet>

    fun clear()
}
