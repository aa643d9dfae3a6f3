/*
 * On install, registers NamedSettingPieceFactory's class, not an instance, as the maker of chat
 * setting rows.
 */
package com.ss.android.lark.biz.im.api.chat.setting

import com.ss.android.lark.biz.im.api.extension.ImExtensionType
import imextension.ImExtensionHost
import imextension.ImExtensionPlugin

/** Registers the messenger's own rows of chat settings with the extension host. */
class ChatSettingPlugin : ImExtensionPlugin {
    override fun install(host: ImExtensionHost) {
        host.registerExtension(ImExtensionType.CHAT_SETTING_ITEM, NamedSettingPieceFactory::class.java)
    }
}
