package com.valreria.evdanix.chat.layout.holder.video.bean

import com.valreria.platform.api.creation.VideoUserContent

/** A video the assistant generated, as a chat message carries it. */
data class AiGenVideoContentData(val videoUserContent: VideoUserContent)
