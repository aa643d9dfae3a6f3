package com.ss.android.lark.sticker.impl

import app.passport.listener.PassportGlobalListener
import app.sticker.SelectionListener
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.internal.UserComponentProvider
import com.ss.android.lark.sticker.core.di.StickerServiceLocator
import lark.lifecycle.events.AccountState2
import lark.lifecycle.events.UserWithSession
import sticker.push.StickerSetsPushListener

/**
 * The sticker sets push of the foreground user: listeners are added to the sticker core's
 * registry; a user switch drops the sets pushed to the user before.
 */
class StickerSetPushProxy(
    passport: PassportController,
    private val userComponentProvider: UserComponentProvider
) : PassportGlobalListener(passport), SelectionListener {

    override fun addStickerSetsPushListener(listener: StickerSetsPushListener) {
        StickerServiceLocator.getCustomStickerPushService().addListener(listener)
    }

    override fun removeStickerSetsPushListener(listener: StickerSetsPushListener) {
        StickerServiceLocator.getCustomStickerPushService().removeListener(listener)
    }

    override fun onGlobalStateChanged(previous: UserWithSession?, state: AccountState2) {
        StickerServiceLocator.getStickerService().clear()
    }
}
