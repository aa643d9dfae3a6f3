package com.ss.android.lark.widget.span

/** A media element (a video) in a message's text: its key and where it plays from. */
class MediaInfo @JvmOverloads constructor(
    @JvmField val key: String?,
    @JvmField val url: String? = null,
)
