package com.ss.android.lark.officewebview.platform.sandwich

/**
 * The call that placed a sandwiched platform view: its first showing, a change of its bounds or of the page's scroll.
 */
enum class SandwichRectCallType { Show, UpdateBounds, UpdateScroll }
