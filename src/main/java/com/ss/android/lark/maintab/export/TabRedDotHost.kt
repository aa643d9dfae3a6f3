package com.ss.android.lark.maintab.export

/** The tab in the bar that a badge handler marks: a dot, or a count. */
interface TabRedDotHost {
    /** Shows a plain dot. */
    fun setRedDotText()

    /** Shows the count; 0 hides the badge. */
    fun setRedDotType(count: Int)
}
