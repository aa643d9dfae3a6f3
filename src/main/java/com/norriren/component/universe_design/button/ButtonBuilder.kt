/*
 * Collects a button's text and icon-gap resources, which applyIconConfig then puts on a UDButton
 * with the icon on the start side.
 */
package com.norriren.component.universe_design.button

import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/** What a button with an icon shows beside it: its text and the gap between icon and text. */
class ButtonBuilder {
    @StringRes
    var textRes: Int = 0
        private set

    @DimenRes
    var iconGapRes: Int = 0
        private set

    fun setTextRes(@StringRes res: Int) = apply { textRes = res }

    fun setIconGap(@DimenRes res: Int) = apply { iconGapRes = res }
}

/** Shows [icon] before the button's text, as [builder] sets them. */
fun UDButton.applyIconConfig(icon: Drawable, builder: ButtonBuilder) {
    // A compound drawable is drawn only with bounds, so an icon that has none takes its intrinsic
    // size.
    if (icon.bounds.isEmpty) icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
    // The icon goes on the start side, and the top, end and bottom compound drawables are cleared.
    setCompoundDrawablesRelative(icon, null, null, null)
    // A resource of 0 leaves the current gap, or the current text, as it is.
    if (builder.iconGapRes != 0) compoundDrawablePadding = resources.getDimensionPixelSize(builder.iconGapRes)
    if (builder.textRes != 0) setText(builder.textRes)
}
