package com.valreria.im.bean.message

/** A cited video source's card. */
data class VideoCard(val id: String? = null)
