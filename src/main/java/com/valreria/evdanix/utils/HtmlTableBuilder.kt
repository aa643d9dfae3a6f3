package com.valreria.evdanix.utils

import android.text.TextUtils

/** Builds an HTML table from tab-separated rows (the first row the header), for pasting into documents. */
object HtmlTableBuilder {
    @JvmStatic
    fun toHtmlTable(text: String): String {
        val rows = text.lines().filter { it.isNotBlank() }
        return buildString {
            append("<table>")
            rows.forEachIndexed { index, row ->
                val tag = if (index == 0) "th" else "td"
                append("<tr>")
                row.split('\t').forEach { append("<$tag>").append(TextUtils.htmlEncode(it)).append("</$tag>") }
                append("</tr>")
            }
            append("</table>")
        }
    }
}
