package com.valreria.evdanix.chat.standarduikit.vlm.view

import com.valreria.evdanix.chat.markdown.vlm.RenderType
import com.valreria.im.bean.message.MixerMedia

/** What a VLM item view shows: the message it belongs to, how it renders and the media it came from. */
data class VlmRenderInfo(
    val messageId: String,
    val renderType: RenderType,
    val originData: MixerMedia,
)
