/*
 * Maps a rating field's symbol id to the resources that draw it. isNumberType chooses between the
 * two kinds of symbol. getNormalIcon gives one icon plus a shared tint for values that are not
 * picked. getNpsIcon gives each value its own text and colour. Nothing is stored between calls,
 * and an unknown symbol or a value out of range yields null, which the caller can drop.
 */
package com.bytedance.ee.bear.bitable.common.widgets.rating

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.bytedance.ee.bear.bitable.R

/**
 * The icons of a rating field's symbols: an icon symbol ("star", "heart", ...) draws the same icon
 * for each value, the "number" symbol draws each value as a numbered box (an NPS scale).
 */
object RatingIconConfig {
    private const val NUMBER = "number"

    /** An icon symbol: its icon when picked, and the colour it is tinted with when not. */
    class NormalIconResInfo(@DrawableRes val selectedResId: Int, @ColorRes val unSelectedColorResId: Int)

    /** One value of the number scale: its [text], and its box's colour when picked and when not. */
    class NpsIconResInfo(val text: String, @ColorRes val selectedColorResId: Int, @ColorRes val unSelectedColorResId: Int)

    /**
     * Only these five ids have an icon. Any other id, including null and "number", makes
     * getNormalIcon return null.
     */
    private val normalIcons = mapOf(
        "star" to R.drawable.renvilix_rating_star,
        "heart" to R.drawable.renvilix_rating_heart,
        "thumbsup" to R.drawable.renvilix_rating_thumbsup,
        "fire" to R.drawable.renvilix_rating_fire,
        "smile" to R.drawable.renvilix_rating_smile
    )

    @JvmStatic
    fun isNumberType(ratingIconId: String?): Boolean = ratingIconId == NUMBER

    @JvmStatic
    fun getNormalIcon(ratingIconId: String?): NormalIconResInfo? =
        normalIcons[ratingIconId]?.let { NormalIconResInfo(it, R.color.renvilix_rating_unselected) }

    /** The scale runs 0 to 10: up to 6 detracts, 7 and 8 are passive, 9 and 10 promote. */
    @JvmStatic
    fun getNpsIcon(value: String): NpsIconResInfo? {
        // Text that is not a whole number, such as "" or "7.5", has no box and gives null.
        val number = value.toIntOrNull() ?: return null
        // "8" falls in the middle band, and "11" or "-1" reach the else branch and give no box at
        // all.
        val color = when (number) {
            in 0..6 -> R.color.renvilix_rating_nps_low
            in 7..8 -> R.color.renvilix_rating_nps_middle
            in 9..10 -> R.color.renvilix_rating_nps_high
            else -> return null
        }
        return NpsIconResInfo(value, color, R.color.renvilix_rating_unselected)
    }
}
