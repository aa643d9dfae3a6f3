package com.bytedance.ee.bear.renvilix.superagent

/**
 * What the super agent hands a panel it opens: the title shown before the panel's data comes, and
 * the share of the screen's height the panel takes.
 */
data class PanelArgs(
    val title: String? = null,
    val heightRatio: Float = 1f
)
