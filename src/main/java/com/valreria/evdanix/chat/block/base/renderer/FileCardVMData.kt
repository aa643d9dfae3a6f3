package com.valreria.evdanix.chat.block.base.renderer

import androidx.annotation.DrawableRes

/**
 * What a file card in a chat shows: the file's icon, title, description and extension, the card's
 * background (none for the default), and the message and bot it belongs to. The subtitle prefix
 * (the page's line under the bot's name) leads the description.
 */
data class FileCardVMData(
    @DrawableRes val iconRes: Int,
    val title: String,
    val description: String,
    val extension: String,
    @DrawableRes val background: Int? = null,
    val messageId: String? = null,
    val messageExt: Map<String, String>? = null,
    val subtitlePrefix: String? = null,
    val botId: String? = null,
)
