/*
 * Builds the permission settings row in code: a 16sp title that fills the width and a "›" arrow at
 * the end, which setIconVisible shows or hides.
 */
package com.bytedance.ee.bear.middleground.permission.share.item.view

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ee.bear.middleground.permission.R

/** The share panel's permission settings row, with an arrow for those who may open the settings. */
class SharePermissionView(context: Context) : LinearLayout(context) {
    private val icon = TextView(context).apply { text = "›"; setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f) }

    init {
        orientation = HORIZONTAL
        // 12dp in pixels; at density 3.0 that is 36 px above and below.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        addView(TextView(context).apply {
            setText(R.string.Doc_Share_PermissionSettings_Title)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(icon)
    }

    fun setIconVisible(visible: Boolean) {
        // GONE frees the arrow's space, so the title takes the whole row.
        icon.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
