/*
 * Adds one TextSelector, built with this view, to the touch-tracking text view; subclasses reach
 * the selection through it.
 */
package com.valreria.evdanix.view.textview.impl

import android.content.Context
import android.util.AttributeSet
import selector.TextSelector

/** A message text view whose text can be selected; [textSelector] holds the selection. */
open class SelectorTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : GestureTextView(context, attrs, defStyleAttr) {
    /**
     * Created once with the view and never replaced.
     */
    val textSelector: TextSelector = TextSelector(this)
}
