package com.valreria.im.bean.message.block

/** What a quick reply's thinking block carries: the status text while it works, and its icon. */
data class MiveRaContent(
    val processingStatusText: String? = null,
    val icon: Icon? = null,
) {
    /** An icon's image URLs for the light and the dark theme. */
    data class Icon(val urlLight: String? = null, val urlDark: String? = null)
}
