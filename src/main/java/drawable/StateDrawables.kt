package drawable

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils

private fun roundFill(color: Int): Drawable = GradientDrawable().apply {
    setColor(color)
    cornerRadius = VcCommonUtils.dpToPxInt(6).toFloat()
}

/**
 * The background of a primary (blue) button: its fill, darker while pressed, faded while disabled,
 * on rounded corners.
 */
fun createPrimaryStateList(): Drawable = StateListDrawable().apply {
    addState(intArrayOf(-android.R.attr.state_enabled), roundFill(VcCommonUtils.getColor(R.color.primary_fill_disabled)))
    addState(intArrayOf(android.R.attr.state_pressed), roundFill(VcCommonUtils.getColor(R.color.primary_fill_pressed)))
    addState(intArrayOf(), roundFill(VcCommonUtils.getColor(R.color.primary_fill_default)))
}

/** The background of a list row: clear, tinted while pressed or hovered by a pointer. */
fun hoverTintBackground(): Drawable = StateListDrawable().apply {
    val tint = VcCommonUtils.getColor(R.color.fill_hover)
    addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(tint))
    addState(intArrayOf(android.R.attr.state_hovered), ColorDrawable(tint))
    addState(intArrayOf(), ColorDrawable(0))
}
