/*
 * A text field from the design system that forces a single line when it is built in code.
 */
package com.bytedance.ee.bear.widgets.universedesign

import android.content.Context
import android.util.AttributeSet
import com.norriren.component.universe_design.edittext.UDEditText

/** The documents' single-line text field, a design system text field. */
open class SpaceEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : UDEditText(context, attrs, defStyleAttr) {
    init {
        // Only views made without attributes are forced to one line. Views inflated from XML keep
        // whatever their attributes set.
        if (attrs == null) setSingleLine()
    }
}
