/*
 * Gives the cell text editor an enabled and a disabled look by setting alpha to full or half; it
 * does not change whether editing is allowed.
 */
package com.bytedance.ee.bear.bitable.card.view.cell.text

import android.content.Context
import android.util.AttributeSet

/** A cell's text field that shows whether it can be edited (dimmed when not). */
class RenvilixAtEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RenvilixTextFieldEditor(context, attrs) {
    fun showDisabledStyle() {
        alpha = 0.5f
    }

    fun showEnabledStyle() {
        alpha = 1f
    }
}
