package com.valreria.im.bean.message

/** A cited video source's card: its id and title. */
data class VideoCard(val id: String? = null, val title: String? = null)
