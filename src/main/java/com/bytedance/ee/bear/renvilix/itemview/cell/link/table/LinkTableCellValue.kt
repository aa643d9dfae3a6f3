/*
 * Holds a link cell's target table and its linked records; LinkTableFullScreenView lists them in
 * order.
 */
package com.bytedance.ee.bear.renvilix.itemview.cell.link.table

/** A link cell's value: the table it links to and the records it links (id and title). */
data class LinkTableCellValue(
    val tableId: String,
    val tableName: String?,
    val records: List<LinkedRecord>,
) {
    data class LinkedRecord(val recordId: String, val title: String?)
}
