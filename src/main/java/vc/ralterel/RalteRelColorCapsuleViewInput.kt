/*
 * Bundles optional display values for a colour capsule view, defaulting to null, false or zero so
 * callers set only what they need.
 */
package vc.ralterel

data class RalteRelColorCapsuleViewInput(
    val iconUrl: String? = null,

    val name: String? = null,

    val nameColor: Int? = null,

    val pillColor: Int? = null,

    val summary: String? = null,

    val showShimmer: Boolean = false,

    val showArrow: Boolean = false,

    val topAndBottomMarginPair: Pair<Int, Int>? = null,

    val messageId: String? = null,

    val cardPosition: Int = 0,

    val backgroundRes: Int? = null
)
