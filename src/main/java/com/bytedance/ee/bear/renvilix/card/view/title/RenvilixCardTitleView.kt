/*
 * A text view that keeps a record's title to one ellipsized line. It shows a default title, set
 * beforehand, when the record has none, and takes its size in raw pixels.
 */
package com.bytedance.ee.bear.renvilix.card.view.title

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/** A record's title on one line; a record with no title shows the default title. */
class RenvilixCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Empty until setDefaultTitle is called, so an untitled record shows nothing before then.
     */
    private var defaultTitle: String = ""

    init {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    fun setDefaultTitle(title: String) {
        defaultTitle = title
    }

    fun setRecordTitle(title: String?) {
        // Both null and "" fall back to the default; a title made only of spaces is shown as it
        // is.
        text = if (title.isNullOrEmpty()) defaultTitle else title
    }

    /** The title's size in pixels. */
    fun setTitleSize(px: Int) {
        // Pixel units are not scaled by the user's font-size setting.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px.toFloat())
    }

    fun setTitleColor(color: Int) {
        setTextColor(color)
    }
}
