/*
 * Holds a grid's checked record ids and calls onChanged only when a new list differs from the
 * stored one. Pairing toggled with setRecordIds therefore gives one redraw per real change.
 */
package com.bytedance.ee.bear.bitable.infoarch.nativeview.grid

/** Keeps which of the grid's records are checked (the cell's linked records) and redraws the rows on change. */
class GridUpdateStrategy(private val onChanged: () -> Unit) {
    var recordIds: List<String> = emptyList()
        private set

    fun setRecordIds(ids: List<String>) {
        if (ids == recordIds) return
        // Stores a copy, so later changes to the caller's list cannot alter the checked set
        // without a redraw.
        recordIds = ids.toList()
        onChanged()
    }

    /** The ids with [id] added at the end, or taken out when it is there. */
    fun toggled(id: String): List<String> = if (id in recordIds) recordIds - id else recordIds + id
}
