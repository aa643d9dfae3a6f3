package com.valreria.im.bean.message

/** One source an answer cites: a text page or a video, as a card. */
data class Reference(
    val textCard: TextCard? = null,
    val videoCard: VideoCard? = null,
)
