package com.ss.android.lark.feed.shared.data.preview

/** The preview of a chat's feed card. */
open class ChatFeedPreview(id: String = "", isFlag: Boolean = false) : FeedPreview(id, isFlag)
