/*
 * Builds a settings row from a plain text view. The constructor fixes the look: vertically centred
 * text, a 52 dp minimum height, 16 dp side padding and 16 sp text. The nested Builder collects a
 * title and a click listener, then applies both to a new row.
 */
package com.obralix.lark.platform.component.widget_biz_setting.settingitem

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A settings row that shows a title and opens something when tapped. */
class TextSettingItemView(context: Context) : AppCompatTextView(context) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        // Converted from dp to px by density; at density 2 the row is at least 104 px tall.
        minHeight = (52 * resources.displayMetrics.density).toInt()
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var clickListener: OnClickListener? = null

        fun title(title: CharSequence?): Builder = apply { this.title = title }

        fun onClickListener(listener: OnClickListener?): Builder = apply { clickListener = listener }

        /**
         * Each build makes a new view from the stored values, so one builder can produce several
         * identical rows.
         */
        fun build(): TextSettingItemView = TextSettingItemView(context).also {
            it.text = title
            it.setOnClickListener(clickListener)
        }
    }
}
