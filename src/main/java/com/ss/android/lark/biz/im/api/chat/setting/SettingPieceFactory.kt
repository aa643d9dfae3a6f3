/*
 * Answers two questions for each setting id: whether its row shows, and the row itself.
 */
package com.ss.android.lark.biz.im.api.chat.setting

/**
 * Makes the rows of chat settings that a business offers: registered for
 * [com.ss.android.lark.biz.im.api.extension.ImExtensionType.CHAT_SETTING_ITEM], asked for each
 * setting id a page lists.
 */
interface SettingPieceFactory {
    fun isPieceVisible(settingId: Int): Boolean

    fun getPiece(settingId: Int): SettingBasePiece<*>
}
