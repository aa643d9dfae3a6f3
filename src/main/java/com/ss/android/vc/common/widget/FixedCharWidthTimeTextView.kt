/*
 * A text view for clock-like text that sets its minimum width from the text before showing it.
 * Every digit is counted at the width of the widest digit in the current paint.
 */
package com.ss.android.vc.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * A time text ("12:34") whose width does not jump as its digits change: every digit is measured
 * as wide as the widest one, and the view keeps that width for the text.
 */
class FixedCharWidthTimeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun setTextStyle(styleRes: Int) {
        TextViewCompat.setTextAppearance(this, styleRes)
    }

    /** Shows [text], at least as wide as the same text with each digit at the widest digit's width. */
    fun setAdaptiveWidthText(text: String) {
        // Measured with the current paint, so setTextStyle must come first when a style changes
        // the font or size.
        val digitWidth = (0..9).maxOf { paint.measureText(it.toString()) }
        val width = text.sumOf { c ->
            (if (c.isDigit()) digitWidth else paint.measureText(c.toString())).toDouble()
        }
        // For "12:34", with a widest digit of w px and a colon of c px, the minimum is ceil(4w +
        // c) plus the left and right compound padding.
        minWidth = Math.ceil(width).toInt() + compoundPaddingLeft + compoundPaddingRight
        setText(text)
    }
}
