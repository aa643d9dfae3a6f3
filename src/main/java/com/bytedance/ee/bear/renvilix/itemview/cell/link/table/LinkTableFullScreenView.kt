/*
 * Builds a white scrolling list once, in init: a 14sp row with the table name (empty text when the
 * name is null), then one 16sp row for each linked record in list order.
 */
package com.bytedance.ee.bear.renvilix.itemview.cell.link.table

import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/** A link cell shown full screen: the linked table's name, then each linked record's title. */
class LinkTableFullScreenView(val value: LinkTableCellValue, context: Context) : ScrollView(context) {
    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(list)
        list.addView(row(value.tableName.orEmpty(), 14f))
        // A null or empty title shows the record id instead; for example, title "" with id "rec1"
        // shows "rec1".
        value.records.forEach { list.addView(row(it.title?.takeIf { title -> title.isNotEmpty() } ?: it.recordId, 16f)) }
    }

    private fun row(text: String, size: Float) = TextView(context).apply {
        this.text = text
        textSize = size
        // The padding is in raw pixels, not dp.
        setPadding(48, 24, 48, 24)
    }
}
