/*
 * Maps a URL card's width mode to a width in pixels.
 */
package app.ui.icon

import com.ss.android.lark.utils.UIHelper

/** The width a URL card is shown at by its width mode: "fill" takes what there is, any other mode a card's usual width. */
object WidthModeResolver {
    private const val DEFAULT_WIDTH_DP = 400

    /**
     * Matching is exact and case-sensitive, so "Fill" or null gets 400dp converted to pixels,
     * while only "fill" gives Int.MAX_VALUE.
     */
    fun resolveWidthPx(context: android.content.Context, widthMode: String?): Int =
        if (widthMode == "fill") Int.MAX_VALUE else UIHelper.dp2px(DEFAULT_WIDTH_DP)
}
