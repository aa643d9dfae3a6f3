/*
 * A text view that drops the font's padding when built.
 */
package com.valreria.common_ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view without the font's extra top and bottom padding, so its text lines up with icons beside it. */
class NoSpaceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    init {
        // Set once at construction; a later setIncludeFontPadding call can still undo it.
        includeFontPadding = false
    }
}
