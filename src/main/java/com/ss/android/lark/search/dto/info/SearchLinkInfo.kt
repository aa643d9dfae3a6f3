package com.ss.android.lark.search.dto.info

/**
 * A link found in chats: the page (title, URL, icon), who sent it and when (seconds), and the
 * chat or thread it was sent in with their kinds.
 */
open class SearchLinkInfo : SearchBaseInfo() {
    var originalUrl: String? = null
    var imageUrl: String? = null
    var fromName: String? = null
    var createTime: Long = 0L
    var chatId: String = ""
    var position: Int = 0
    var threadId: String = ""
    var threadPosition: Int = 0
}
