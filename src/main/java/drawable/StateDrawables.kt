/*
 * Builds state-dependent backgrounds and tints for buttons and rows; each call returns a new
 * drawable, so no two views share one instance's state. StateListDrawable picks the first state
 * set that matches, so specific states are added before the empty set, which matches everything.
 */
package drawable

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils

private fun roundFill(color: Int): Drawable = GradientDrawable().apply {
    setColor(color)
    // The 6 dp radius is converted by VcCommonUtils and applies to all four corners.
    cornerRadius = VcCommonUtils.dpToPxInt(6).toFloat()
}

/**
 * The background of a primary (blue) button: its fill, darker while pressed, faded while disabled,
 * on rounded corners.
 */
fun createPrimaryStateList(): Drawable = StateListDrawable().apply {
    // Disabled is added first, so a disabled button shows the faded fill even while pressed.
    addState(intArrayOf(-android.R.attr.state_enabled), roundFill(VcCommonUtils.getColor(R.color.primary_fill_disabled)))
    addState(intArrayOf(android.R.attr.state_pressed), roundFill(VcCommonUtils.getColor(R.color.primary_fill_pressed)))
    addState(intArrayOf(), roundFill(VcCommonUtils.getColor(R.color.primary_fill_default)))
}

/** The background of a list row: clear, tinted while pressed or hovered by a pointer. */
fun hoverTintBackground(): Drawable = StateListDrawable().apply {
    val tint = VcCommonUtils.getColor(R.color.fill_hover)
    addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(tint))
    addState(intArrayOf(android.R.attr.state_hovered), ColorDrawable(tint))
    // ColorDrawable(0) is fully transparent, so an idle row shows what lies behind it.
    addState(intArrayOf(), ColorDrawable(0))
}

/** A neutral button's background: light grey fill, darker while pressed, faded while disabled, on rounded corners. */
fun createButtonStateList(): Drawable = StateListDrawable().apply {
    addState(intArrayOf(-android.R.attr.state_enabled), roundFill(0x80F2F3F5.toInt()))
    addState(intArrayOf(android.R.attr.state_pressed), roundFill(0xFFDEE0E3.toInt()))
    addState(intArrayOf(), roundFill(0xFFF2F3F5.toInt()))
}

/** A danger button's background: white fill with a red tint while pressed, on rounded corners. */
fun redStateSelector(): Drawable = StateListDrawable().apply {
    // This constant fits in a positive Int, so it needs no toInt.
    addState(intArrayOf(android.R.attr.state_pressed), roundFill(0x33F54A45))
    addState(intArrayOf(), roundFill(0xFFFFFFFF.toInt()))
}

/** A danger text's colour: red, lighter while disabled. */
fun dangerTextTint(): android.content.res.ColorStateList = android.content.res.ColorStateList(
    arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
    intArrayOf(0xFFFBBFBC.toInt(), 0xFFF54A45.toInt()),
)

/** A neutral icon's tint, as the meeting's state drawables give it. */
fun neutralIconStateList(): android.content.res.ColorStateList = drawable.builder.neutralIconStateList()
