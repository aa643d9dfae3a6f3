/*
 * Base layout for record cells: subclasses such as CardRecordView call showRecord on each bind,
 * and it rebuilds every field line under the fixed title.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A record's title (bold; empty while it loads) above a line per field shown ("name: value"). */
open class RecordFieldsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val titleView = TextView(context).apply {
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(Color.rgb(0x1F, 0x23, 0x29))
    }

    init {
        orientation = VERTICAL
        addView(titleView)
    }

    /**
     * Truncates toward zero, so 1dp at density 1.5 is 1px.
     */
    protected fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /** Shows [record]: its title and up to [max] fields, those named in [names] in that order (empty: all). */
    protected fun showRecord(record: RecordData?, names: List<String>, max: Int) {
        titleView.text = record?.title.orEmpty()
        // Drops all field lines and keeps the title at index 0, so the title must stay the only
        // fixed child.
        removeViews(1, childCount - 1)
        val fields = record?.fields.orEmpty()
        // Names with no matching field are skipped; a name listed twice shows its field twice.
        val shown = if (names.isEmpty()) fields else names.mapNotNull { n -> fields.firstOrNull { it.first == n } }
        // A max of 0 or less shows no fields.
        shown.take(max).forEach { (name, value) ->
            addView(TextView(context).apply {
                text = "$name: $value"
                setTextColor(Color.rgb(0x64, 0x6A, 0x73))
            })
        }
    }
}
