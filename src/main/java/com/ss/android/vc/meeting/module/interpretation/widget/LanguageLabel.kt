package com.ss.android.vc.meeting.module.interpretation.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A language's short label (such as "EN") in a small rounded box, beside the interpretation's language name. */
class LanguageLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            setColor(0xFF3370FF.toInt())
            cornerRadius = 2 * resources.displayMetrics.density
        }
    }
}
