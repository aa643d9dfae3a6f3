package com.ss.android.lark.sticker.impl

import app.passport.listener.PassportGlobalListener
import app.sticker.StickerService
import com.ss.android.lark.chat.entity.sticker.StickerSet
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.internal.UserComponentProvider
import com.ss.android.lark.sticker.core.di.StickerServiceLocator

/** The foreground user's sticker sets: those last pushed, none while nobody is signed in. */
class StickerApiProxy(
    passport: PassportController,
    private val userComponentProvider: UserComponentProvider
) : PassportGlobalListener(passport), StickerService {
    override fun getStickerSets(): List<StickerSet> =
        if (controller.foreground != null) StickerServiceLocator.getStickerService().getCachedStickerSets() else emptyList()
}
