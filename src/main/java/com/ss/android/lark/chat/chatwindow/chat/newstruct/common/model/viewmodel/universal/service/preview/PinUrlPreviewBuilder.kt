/*
 * buildHangPoint records each hang point in a caller-owned set and pairs it with a card from
 * previewCache when one is there; clearHangPoints empties that set. Both lock on the set itself,
 * so other code touching the same set needs to synchronize on it too.
 */
package com.ss.android.lark.chat.chatwindow.chat.newstruct.common.model.viewmodel.universal.service.preview

import android.util.Log
import com.bytedance.lark.pb.basic.v1.PreviewHangPoint
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.preview.PinUrlPreviewHangPoint
import com.ss.android.lark.export.entity.UrlCardPreviewEntity

/** Builds the preview of a pinned link from its hang point and the cards that arrived. */
object PinUrlPreviewBuilder {
    /**
     * The pin's preview, with its card when one arrived; the hang point is kept among [hangPoints]
     * (the chat's hang points whose cards are awaited).
     */
    @JvmStatic
    fun buildHangPoint(
        pb: PreviewHangPoint,
        pinId: Long,
        previewCache: Map<String, UrlCardPreviewEntity>,
        hangPoints: MutableSet<PreviewHangPoint>,
        chatId: String,
    ): PinUrlPreviewHangPoint {
        // The hang point is added before the cache lookup, so it is recorded whether or not its
        // card has come. As a set, a repeated hang point is kept once, by its equals.
        synchronized(hangPoints) { hangPoints.add(pb) }
        // A null preview_id skips the lookup and is treated as having no card.
        val card = pb.preview_id?.let { previewCache[it] }
        if (card == null) Log.i("PinUrlPreviewBuilder", "pin $pinId of chat $chatId waits for preview ${pb.preview_id}")
        // With no card, for example preview_id p1 missing from previewCache, the result holds p1
        // and the url with a null card. Its isValidCardData stays false until a card is set.
        return PinUrlPreviewHangPoint(pb.preview_id, pb.url, card)
    }

    /** Forgets the hang points of the chat left behind. */
    @JvmStatic
    fun clearHangPoints(hangPoints: MutableSet<PreviewHangPoint>, chatId: String) {
        // Locks on the same set as buildHangPoint, so a clear never interleaves with an add.
        synchronized(hangPoints) { hangPoints.clear() }
    }
}
