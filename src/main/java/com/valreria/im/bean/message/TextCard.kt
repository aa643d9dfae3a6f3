package com.valreria.im.bean.message

/** A cited text source's card: its id, title and icon address. */
data class TextCard(val id: String? = null, val title: String? = null, val iconUrl: String? = null)
