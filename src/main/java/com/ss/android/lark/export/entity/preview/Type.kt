package com.ss.android.lark.export.entity.preview

/** The kinds of component a URL preview is built from. */
enum class Type { UNKNOWN, HEADER, TEXT, IMAGE, VIDEO, BUTTON, TAG, CARD }
