/*
 * Keeps one nullable panel name in LiveData. open and close set it directly, so at most one panel
 * is open at a time.
 */
package com.bytedance.ee.bear.document.toolbar.editpanels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The document toolbar's edit panels, shared in the document's activity: which panel is open (its
 * name, null when none is) for the toolbar and the panels to follow.
 */
class EditPanelViewModel : ViewModel() {
    private val openPanel = MutableLiveData<String?>(null)

    fun getOpenPanel(): LiveData<String?> = openPanel

    /** Opens the panel [name], closing the one that was open. */
    fun open(name: String) {
        // Uses setValue, so it must run on the main thread; observers get the new name at once.
        openPanel.value = name
    }

    fun close() {
        openPanel.value = null
    }
}
