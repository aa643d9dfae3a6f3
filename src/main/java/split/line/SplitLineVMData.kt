/*
 * Carries an optional top and bottom margin pair, and Java callers may omit it.
 */
package split.line

data class SplitLineVMData @JvmOverloads constructor(
    val topAndBottomMarginPair: Pair<Int, Int>? = null
)
