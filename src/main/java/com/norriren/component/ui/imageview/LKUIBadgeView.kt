/*
 * A text view that centres its text horizontally and vertically from the moment it is built.
 */
package com.norriren.component.ui.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A feed badge: the count or mark that the feed binds on it, centred. */
open class LKUIBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }
}
