package com.ss.android.vc.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The meeting's text view: its line height follows the text size (1.5 times it unless the layout
 * sets one), so texts of the status bar and lists keep an even rhythm.
 */
open class LineHeightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val followsTextSize = attrs?.getAttributeValue(ANDROID_NS, "lineHeight") == null

    init {
        applyLineHeight()
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        applyLineHeight()
    }

    private fun applyLineHeight() {
        if (followsTextSize) {
            setLineSpacing(textSize * (LINE_HEIGHT_RATIO - 1f), 1f)
        }
    }

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        const val LINE_HEIGHT_RATIO = 1.5f
    }
}
