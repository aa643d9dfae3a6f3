package com.ss.android.lark.widget.codeblock.preview

/** A code block in a message's text: its language and its code, for the enlarged view. */
class CodeBlockV2Info @JvmOverloads constructor(
    @JvmField val code: String,
    @JvmField val language: String? = null,
)
