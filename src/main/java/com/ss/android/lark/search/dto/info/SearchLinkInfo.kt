/*
 * An open, mutable link row that other row types can extend.
 */
package com.ss.android.lark.search.dto.info

import com.bytedance.lark.pb.basic.v1.ImageSet
import com.ss.android.lark.export.entity.preview.UDIcon

/**
 * A link found in chats: the page (title, URL, icon), who sent it and when (seconds), and the
 * chat or thread it was sent in with their kinds.
 */
open class SearchLinkInfo : SearchBaseInfo() {
    var originalUrl: String? = null
    var imageUrl: String? = null
    var fromName: String? = null
    var createTime: Long = 0L
    /**
     * The chat and thread ids are empty strings, not null, while unset.
     */
    var chatId: String = ""
    /**
     * The positions in the chat and the thread default to 0.
     */
    var position: Int = 0
    var threadId: String = ""
    var threadPosition: Int = 0
    /**
     * This is null when the link has no extra lines to show.
     */
    var extraInfoSummary: ExtraInfoSummary? = null
    var udIcon: UDIcon? = null
    var imageSet: ImageSet? = null
}
