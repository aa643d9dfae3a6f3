/*
 * Derives each bubble width by starting from the list width, or the screen width when that is
 * null, and subtracting dp amounts converted to pixels for the current density. Every public
 * result is clamped at 0, so a row narrower than what is subtracted gives 0, never a negative
 * width. At density 3 on a 1080px screen, getBubbleMaxWidth is 1080 - 96 - 144 = 840, and
 * getTextBubbleWidth subtracts 72 more for padding, giving 768.
 */
package app.chat.messagecontent

import android.content.Context
import android.util.TypedValue

/**
 * The widths of a chat's message bubbles, in pixels, from the list's width (null: the screen's).
 * A bubble leaves the page margins (16dp a side) and, beside an avatar, the avatar (40dp) and its
 * gap (8dp); a compact layout takes 8dp less margin, a folded message 24dp less room.
 */
object BubbleWidthCalculator {
    /**
     * All sizes below are in dp and become pixels only through dp().
     */
    private const val PAGE_MARGIN_DP = 16f
    private const val AVATAR_DP = 40f
    private const val AVATAR_GAP_DP = 8f
    private const val COMPACT_SAVING_DP = 8f
    private const val FOLD_DP = 24f
    private const val BUBBLE_PADDING_DP = 12f
    private const val IMAGE_MAX_DP = 280f

    /**
     * Truncates toward zero rather than rounding, so at density 2.75 one dp becomes 2px; two-sided
     * padding is passed as one 24dp value, so it is truncated once (66px).
     */
    private fun dp(context: Context, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()

    private fun base(context: Context, width: Int?): Int = width ?: context.resources.displayMetrics.widthPixels

    /**
     * Both side margins are converted as one 32dp value; compact subtracts a separately converted
     * 8dp, so at density 3 this is 96px, or 72px when compact.
     */
    private fun margins(context: Context, isCompact: Boolean): Int =
        dp(context, 2 * PAGE_MARGIN_DP) - if (isCompact) dp(context, COMPACT_SAVING_DP) else 0

    /**
     * The avatar and its gap are converted together as 48dp, which is 144px at density 3.
     */
    private fun avatar(context: Context): Int = dp(context, AVATAR_DP + AVATAR_GAP_DP)

    /**
     * Only folded messages lose room: 24dp, or 72px at density 3; otherwise 0.
     */
    private fun fold(context: Context, isFolded: Boolean): Int = if (isFolded) dp(context, FOLD_DP) else 0

    /** A bubble beside an avatar, at its widest. */
    @JvmStatic
    fun getBubbleMaxWidth(context: Context, width: Int?): Int =
        maxOf(0, base(context, width) - margins(context, false) - avatar(context))

    /** A wide bubble without avatar: the whole row less the page margins. */
    @JvmStatic
    fun getWideBubbleWidth(context: Context, width: Int?): Int =
        maxOf(0, base(context, width) - margins(context, false))

    /** A thread's message: beside the avatar, less the fold's room. */
    @JvmStatic
    fun getThreadContentWidth(context: Context, width: Int?, isCompact: Boolean, isFolded: Boolean): Int =
        maxOf(0, base(context, width) - margins(context, isCompact) - avatar(context) - fold(context, isFolded))

    /** Merged-forward messages shown beside their avatar. */
    @JvmStatic
    fun getMergedBubbleWidth(context: Context, isFolded: Boolean, width: Int?, isCompact: Boolean): Int =
        maxOf(0, base(context, width) - margins(context, isCompact) - avatar(context) - fold(context, isFolded) - dp(context, BUBBLE_PADDING_DP))

    /** An image's bubble: the merged width without avatar, at most [IMAGE_MAX_DP]. */
    @JvmStatic
    fun getImageBubbleWidth(context: Context, isFolded: Boolean, width: Int?, isCompact: Boolean): Int =
        minOf(dp(context, IMAGE_MAX_DP), maxOf(0, base(context, width) - margins(context, isCompact) - fold(context, isFolded)))

    /** A message kept on one line: the row less the margins and the bubble's padding. */
    @JvmStatic
    fun getSingleLineWidth(context: Context, width: Int?): Int =
        maxOf(0, base(context, width) - margins(context, false) - dp(context, 2 * BUBBLE_PADDING_DP))

    /** A reply's bubble: beside the avatar, less the bubble's padding. */
    @JvmStatic
    fun getReplyWidth(context: Context, width: Int?): Int =
        maxOf(0, getBubbleMaxWidth(context, width) - dp(context, 2 * BUBBLE_PADDING_DP))

    /** A text bubble's content: beside the avatar, less the bubble's padding (less margin when compact). */
    @JvmStatic
    fun getTextBubbleWidth(context: Context, isCompact: Boolean, width: Int?): Int =
        maxOf(0, base(context, width) - margins(context, isCompact) - avatar(context) - dp(context, 2 * BUBBLE_PADDING_DP))
}
