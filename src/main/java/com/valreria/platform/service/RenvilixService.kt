package com.valreria.platform.service

import android.content.Context
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ArtifactBlock

/**
 * The host's tables (renvilix) pages as the chat's artifact cards reach them: whether a table
 * artifact can be opened (asking also readies its data), and opening it.
 */
interface RenvilixService {
    /** Whether the host can open [artifact]; a true answer has its data fetched ahead of the open. */
    fun canHandleArtifact(
        artifact: ArtifactBlock,
        message: Message,
        botId: String?,
        chatType: String,
        clickEvent: String,
    ): Boolean

    /** Opens [artifact]'s table, tapped on the card of [message] ([clickEvent] names the card's kind). */
    fun openArtifact(
        context: Context,
        botId: String?,
        artifact: ArtifactBlock,
        message: Message,
        chatType: String,
        clickEvent: String,
    )
}
