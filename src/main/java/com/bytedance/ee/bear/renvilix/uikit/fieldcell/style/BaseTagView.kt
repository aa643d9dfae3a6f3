/*
 * Sets up single-line, end-ellipsized text on a rounded, filled background when built, starting at
 * the small size; setTagSize changes the size later.
 */
package com.bytedance.ee.bear.renvilix.uikit.fieldcell.style

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/** A text shown as a field tag: one line on a rounded background, in one of the [BaseTagSize]s. */
class BaseTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        background = GradientDrawable().apply {
            cornerRadius = dp(4).toFloat()
            setColor(Color.parseColor("#FFE1EAFF"))
        }
        setTagSize(BaseTagSize.SMALL)
    }

    /**
     * Converts dp to pixels for this screen and truncates the result: 2dp at density 2.75 gives
     * 5.5, so 5 pixels.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    fun setTagSize(size: BaseTagSize) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size.textSizeSp)
        // Left and right take the same padding, as do top and bottom; the text size is in sp, so
        // it follows the user's font scale.
        setPadding(dp(size.paddingHorizontalDp), dp(size.paddingVerticalDp), dp(size.paddingHorizontalDp), dp(size.paddingVerticalDp))
    }
}
