/*
 * A single read with no arguments that returns the sets as a list.
 */
package app.sticker

import com.ss.android.lark.chat.entity.sticker.StickerSet

/** The foreground user's sticker sets, as the chat's sticker panel reads them. */
interface StickerService {
    fun getStickerSets(): List<StickerSet>
}
