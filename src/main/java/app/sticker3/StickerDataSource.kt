/*
 * A single call that takes each push's whole response as it arrives.
 */
package app.sticker3

import com.ss.android.lark.sticker.dto.PushStickerSetsResponse

/** Takes in the sticker sets pushed to the user. */
interface StickerDataSource {
    fun onStickerSetsPushed(response: PushStickerSetsResponse)
}
