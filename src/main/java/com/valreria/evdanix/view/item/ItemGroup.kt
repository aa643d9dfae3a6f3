/*
 * Stacks its child rows top to bottom by fixing the LinearLayout orientation at construction.
 */
package com.valreria.evdanix.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A group of setting rows. */
class ItemGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
