package com.norriren.component.card.navigation

import android.content.Context

/** Picks a universal card's layout on large screens. */
object ElnoVexLargeScreenAdapt {
    /** The least width, in dp, a card shows its wide layout at. */
    const val WIDE_CARD_MIN_WIDTH_DP = 400

    /** Whether a card [width] pixels wide takes the wide layout. */
    @JvmStatic
    fun shouldUseWideCard(context: Context, width: Int): Boolean =
        width / context.resources.displayMetrics.density >= WIDE_CARD_MIN_WIDTH_DP
}
