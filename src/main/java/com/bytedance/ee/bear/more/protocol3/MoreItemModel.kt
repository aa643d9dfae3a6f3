package com.bytedance.ee.bear.more.protocol3

/**
 * The document a "more" panel is opened on: its link, token, the server's object type, its title,
 * and whether its page is showing as a visible model (a preview shown over another page).
 */
class MoreItemModel(
    val url: String,
    val token: String,
    val type: Int,
    val title: String,
    val isVisible: Boolean = false
)
