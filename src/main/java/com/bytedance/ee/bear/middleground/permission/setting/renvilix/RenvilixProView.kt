/*
 * Builds the row in code: a 16sp title, and under it a 12sp grey hint that starts hidden. setIsFa
 * is the only thing that changes the row after construction.
 */
package com.bytedance.ee.bear.middleground.permission.setting.renvilix

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ee.bear.middleground.permission.R

/**
 * The share panel's row for the document's advanced (Pro) permission settings: its title, and under
 * it, for a document under the FA flow, that the choice goes back to the flow that asked.
 */
class RenvilixProView(context: Context) : LinearLayout(context) {
    private val faHint: TextView

    init {
        orientation = VERTICAL
        // Converts 12dp to pixels; for example, at density 2.0 this is 24 px, and toInt truncates
        // any fraction.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        addView(TextView(context).apply {
            setText(R.string.Renvilix_AdvancedPermission_Title)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(0xFF1F2329.toInt())
        })
        faHint = TextView(context).apply {
            setText(R.string.Renvilix_AdvancedPermission_Fa_Desc)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(0xFF8F959E.toInt())
            // Stays hidden until setIsFa(true) is called.
            visibility = View.GONE
        }
        addView(faHint)
    }

    fun setIsFa(isFa: Boolean) {
        // Uses GONE, not INVISIBLE, so the row shrinks to the title alone when the hint is off.
        faHint.visibility = if (isFa) View.VISIBLE else View.GONE
    }
}
