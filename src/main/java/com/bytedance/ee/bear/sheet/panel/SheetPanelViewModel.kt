/*
 * Keeps one LiveData of rows and one title per panel key, filled by setItems. Panels observe those
 * rows, and their clicks and close requests come back through clicks and closed for the page to
 * observe.
 */
package com.bytedance.ee.bear.sheet.panel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The sheet panels' data as the sheet's page hands it in ([setItems] per panel key) and what the
 * panels give back: [clicks] holds each clicked row (key, id, value) for the page, [closed] turns
 * true when the whole panel is to close.
 */
open class SheetPanelViewModel : ViewModel(), SheetPanelDelegate<SheetItem> {
    private val titles = HashMap<String, String?>()
    private val items = HashMap<String, MutableLiveData<List<SheetItem>>>()
    val clicks = MutableLiveData<Triple<String, String, String?>>()
    val closed = MutableLiveData(false)

    fun setItems(key: String, title: String?, list: List<SheetItem>) {
        titles[key] = title
        // LiveData.value must be set on the main thread; setting it notifies every panel already
        // observing this key.
        liveItems(key).value = list
    }

    /**
     * getOrPut makes a panel that asks for its rows before setItems receive the same LiveData that
     * setItems later fills.
     */
    private fun liveItems(key: String) = items.getOrPut(key) { MutableLiveData() }

    override fun getPanelTitle(key: String): String? = titles[key]

    override fun getItems(key: String): LiveData<List<SheetItem>> = liveItems(key)

    override fun onItemClicked(key: String, id: String, value: String?) {
        // Each click replaces the value, so observers see every click, including a repeat of the
        // same row.
        clicks.value = Triple(key, id, value)
    }

    override fun closePanel() {
        // Closed starts false and nothing here sets it back.
        closed.value = true
    }
}
