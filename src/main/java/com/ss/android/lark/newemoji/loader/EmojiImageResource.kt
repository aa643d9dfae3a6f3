package com.ss.android.lark.newemoji.loader

/** The picture of the emoji (or emoji group icon) under [key], as a model for the image loader. */
data class EmojiImageResource(val key: String)
