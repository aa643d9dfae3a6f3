package com.ss.android.lark.export

/** A card engine's component factory under the name the rich text bridge and card listeners give it. */
typealias UrlPreviewEngineAdapter<T> = CardComponentAdapter<T>
