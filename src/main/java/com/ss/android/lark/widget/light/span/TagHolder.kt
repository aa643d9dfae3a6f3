package com.ss.android.lark.widget.light.span

/** A span that keeps the element a stretch of light text came from, and its source text. */
class TagHolder(val data: Any?, val sourceText: CharSequence)
