package com.valreria.evdanix.chat.standarduikit.videogroup.viewmodel

import com.valreria.im.bean.message.Message
import ui.sourcecard.VideoData
import ui.sourcecard.WidgetStyle

/**
 * What a related-video group shows: its style, whether the list scrolls on without end, the videos,
 * the message they belong to and the group's place in the list (null when not known).
 */
data class RelatedVideoVMData(
    val widgetStyle: WidgetStyle,
    val videoInfinite: Boolean,
    val videoData: List<VideoData>,
    val message: Message?,
    val videoGroupPosition: Int?,
)
