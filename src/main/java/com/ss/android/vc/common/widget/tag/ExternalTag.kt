/*
 * A text tag styled in code with 12 sp text, a fixed text colour, and a rounded fill with 4 dp
 * side padding.
 */
package com.ss.android.vc.common.widget.tag

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.ss.android.lark.R

/** The small "External" tag beside a meeting shared with other tenants; its text may be replaced. */
class ExternalTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        // Pixels per dp, so 4 dp of padding and corner radius become 12 px at density 3.
        val density = resources.displayMetrics.density
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(Color.parseColor("#245BDB"))
        setPadding((4 * density).toInt(), 0, (4 * density).toInt(), 0)
        background = GradientDrawable().apply {
            cornerRadius = 4 * density
            setColor(Color.parseColor("#E1EAFF"))
        }
        // The super constructor has already applied any text set in XML, so the default string
        // only fills an empty tag.
        if (text.isNullOrEmpty()) setText(R.string.Lark_Legacy_External)
    }

    fun setTagText(text: String?) {
        // Null or empty input keeps the current text.
        if (!text.isNullOrEmpty()) setText(text)
    }
}
