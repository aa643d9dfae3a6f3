package splitview

/**
 * Top and bottom margins of a split line; null when none were given.
 */
data class SplitLinePadding(val topAndBottomMarginPair: Pair<Int, Int>? = null)
