package app.widget.arrow

import com.ss.android.lark.rallavo.widget.bean.ArrowDirection

/**
 * Where a popover goes: its top-left corner ([x], [y]) in window px, the side its arrow points
 * from ([direction]), and the arrow's place ([arrowX], [arrowY]).
 */
data class ArrowConfig(
    val x: Int,
    val y: Int,
    val direction: ArrowDirection,
    val arrowX: Int,
    val arrowY: Int
)
