/*
 * Mutable holder for a rating bar's icon size and spacing. The two setters can change these after
 * construction, while the end margin stays as it was built.
 */
package com.bytedance.ee.bear.bitable.common.widgets.rating

/**
 * The sizes (in dp) of a rating bar's icons: each icon's [iconSize], the [starPadding] between two
 * icons and the [horizontalMargin] at the bar's two ends (none when null).
 */
class RatingStarSizeInfo(
    private var icon: Int,
    private var padding: Int,
    val horizontalMargin: Int?
) {
    val iconSize: Int
        get() = icon

    val starPadding: Int
        get() = padding

    fun setIconSize(iconSize: Int) {
        icon = iconSize
    }

    fun setStarPadding(starPadding: Int) {
        padding = starPadding
    }
}
