package com.ss.android.lark.inline.ai.ui.richtext.selection

/** The page's scroll state: 0 turns the web view's scrolling off, anything else on. */
data class ScrollEnable(val scrollEnable: Int? = null)
