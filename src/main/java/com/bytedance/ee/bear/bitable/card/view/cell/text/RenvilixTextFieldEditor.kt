/*
 * An edit text that blocks the context menu's copy and cut only when a checker is set, checking is
 * on and canCopy returns false. Every other case, and every other menu item, goes to the normal
 * handling.
 */
package com.bytedance.ee.bear.bitable.card.view.cell.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import card.cell.PermissionCopyChecker

/**
 * A cell's text field: copy and cut go through only when its [PermissionCopyChecker] allows them
 * (or when the check is off).
 */
open class RenvilixTextFieldEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    private var copyChecker: PermissionCopyChecker? = null
    private var copyCheckEnabled = true

    fun setIPermissionCopyChecker(checker: PermissionCopyChecker?) {
        copyChecker = checker
    }

    fun setCopyCheckEnabled(enabled: Boolean) {
        copyCheckEnabled = enabled
    }

    /** Sets the extra space between lines, in dp. */
    fun setLineSpacingDp(dp: Float) {
        // Converts dp to pixels with the display density and leaves the line-spacing multiplier at
        // 1.
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics), 1f)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // A null checker compares as null, not false, so copy and cut pass. Returning false
        // reports the item as not handled.
        if ((id == android.R.id.copy || id == android.R.id.cut) && copyCheckEnabled &&
            copyChecker?.canCopy() == false
        ) {
            return false
        }
        return super.onTextContextMenuItem(id)
    }
}
