package com.ss.android.lark.tangram.base.style

/**
 * The layout style of a card component, in dp: a size left null fits the content (a width fills
 * the parent), and a hidden component takes no room and shows nothing.
 */
open class TCStyle(
    var width: Float? = null,
    var height: Float? = null,
    var isHidden: Boolean = false,
)
