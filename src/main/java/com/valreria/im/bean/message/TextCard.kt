package com.valreria.im.bean.message

/** A cited text source's card. */
data class TextCard(val id: String? = null)
