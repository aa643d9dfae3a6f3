package com.ss.android.lark.officewebview.platform.sandwich

/**
 * The call that placed a sandwiched platform view: its first showing or a change of its bounds.
 */
enum class SandwichRectCallType { Show, UpdateBounds }
