/*
 * The four edges, plus NONE for a popover with no arrow.
 */
package com.ss.android.lark.rallavo.widget.bean

/** The edge of a popover that its arrow sits on (pointing at the anchor); NONE hides the arrow. */
enum class ArrowDirection {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    NONE
}
