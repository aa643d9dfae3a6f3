package com.ss.android.lark.feed.shared.data.preview

/** A feed card's preview: the entity it shows, and whether the user flagged it. */
open class FeedPreview(val id: String = "", var isFlag: Boolean = false)
