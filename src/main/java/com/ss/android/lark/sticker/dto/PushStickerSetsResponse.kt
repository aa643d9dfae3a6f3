package com.ss.android.lark.sticker.dto

import com.ss.android.lark.chat.entity.sticker.StickerSet

/** A push of the user's sticker sets, as they stand now. */
class PushStickerSetsResponse(val stickerSets: List<StickerSet>)
