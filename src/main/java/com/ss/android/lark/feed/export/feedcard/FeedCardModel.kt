package com.ss.android.lark.feed.export.feedcard

/** The data a feed card component binds. */
interface FeedCardModel
