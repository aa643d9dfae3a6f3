/*
 * Holds one centered CheckBox inside a FrameLayout, and the box only shows state. bindData copies
 * a ToggleState onto the view. Checked and enabled go to the box, while selected and visible apply
 * to the whole frame. setChecked and isChecked touch only the box, and reset binds a default
 * ToggleState.
 */
package com.ss.android.lark.picker.base.view.avataritem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.FrameLayout
import searchui.ToggleState

/**
 * The selection box of a picker row's avatar: checked, enabled and shown as its ToggleState says.
 */
open class AvatarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The box is neither clickable nor focusable, so taps and focus don't toggle it; it changes
     * only through bindData or setChecked.
     */
    private val checkBox = CheckBox(context).apply {
        isClickable = false
        isFocusable = false
    }

    init {
        addView(checkBox, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun bindData(state: ToggleState) {
        checkBox.isChecked = state.checked
        checkBox.isEnabled = state.enabled
        // Sets the frame's selected state, which Android also passes down to the CheckBox.
        isSelected = state.selected
        // A hidden item uses GONE, so it takes no space in the avatar frame.
        visibility = if (state.visible) VISIBLE else GONE
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun isChecked(): Boolean = checkBox.isChecked

    /** Back to unchecked, enabled and shown. */
    fun reset() {
        // bindData overwrites every property it sets, so nothing from an earlier row carries over.
        bindData(ToggleState())
    }
}
