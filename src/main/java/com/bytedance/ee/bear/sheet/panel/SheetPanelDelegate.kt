/*
 * Panels read rows and titles by key and report clicks by key, so one delegate can serve several
 * panels.
 */
package com.bytedance.ee.bear.sheet.panel

import androidx.lifecycle.LiveData

/** What a sheet panel shows and where its clicks go: the rows and title under each panel key, the clicked row, and the close of the whole panel. */
interface SheetPanelDelegate<T : SheetItem> {
    fun getPanelTitle(key: String): String?

    fun getItems(key: String): LiveData<List<T>>

    fun onItemClicked(key: String, id: String, value: String?)

    fun closePanel()
}
