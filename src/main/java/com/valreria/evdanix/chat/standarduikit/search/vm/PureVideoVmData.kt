package com.valreria.evdanix.chat.standarduikit.search.vm

import com.valreria.evdanix.chat.search.factory.ExpandCardViewMode
import com.valreria.im.bean.message.Message

/**
 * What a pure video card shows: its videos, how the card is shown, the grid's decoration (null:
 * the default), whether the app runs overseas, the number of columns, whether the list scrolls
 * without end, and the message the card belongs to.
 */
data class PureVideoVmData(
    val videos: List<Any?>,
    val viewMode: ExpandCardViewMode,
    val gridDecorationConfig: Any?,
    val isOversea: Boolean,
    val columnCount: Int,
    val videoInfinite: Boolean,
    val message: Message?,
)
