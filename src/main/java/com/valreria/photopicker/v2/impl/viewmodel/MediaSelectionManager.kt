/*
 * Tracks the grid's selected items, keyed by uri in pick order, and publishes a fresh copy of the
 * set after every change. A uri appears at most once, and selecting an item that is already
 * selected changes nothing.
 */
package com.valreria.photopicker.v2.impl.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.photopicker.grid.GridItem
import app.photopicker.grid.MediaItemState

/** The album grid's selection, in the order picked; each change posts the selected set. */
class MediaSelectionManager {
    private val selected = LinkedHashMap<Uri, MediaItemState>()
    private val live = MutableLiveData<Set<MediaItemState>>(emptySet())

    fun selectedItemsLiveData(): LiveData<Set<MediaItemState>> = live

    fun isSelected(uri: Uri): Boolean = uri in selected

    fun select(item: GridItem) {
        if (selected.containsKey(item.index)) return
        selected[item.index] = MediaItemState(item, true)
        publish()
    }

    /** Takes [uri] off the selection; its state as it is now (not selected), or null when it was not selected. */
    fun deselect(uri: Uri): MediaItemState? {
        val removed = selected.remove(uri) ?: return null
        publish()
        // The stored state still says selected, so a copy with the flag cleared is returned.
        return removed.copy(selected = false)
    }

    fun toggle(item: GridItem) {
        // An unselected item is selected and a selected one is dropped; either way the set is
        // published once.
        if (deselect(item.index) == null) select(item)
    }

    /** Selects exactly [items], in their order. */
    fun setSelection(items: List<GridItem>) {
        selected.clear()
        // A uri given twice keeps its first place and its last item.
        items.forEach { selected[it.index] = MediaItemState(it, true) }
        publish()
    }

    private fun publish() {
        live.value = LinkedHashSet(selected.values)
    }
}
