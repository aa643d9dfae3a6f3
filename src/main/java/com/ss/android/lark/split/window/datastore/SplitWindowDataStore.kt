package com.ss.android.lark.split.window.datastore

/** What the split window keeps: the key of the navigation graph shown in the second window. */
object SplitWindowDataStore {
    const val splitWindowGraph = "split_window_graph"
}
