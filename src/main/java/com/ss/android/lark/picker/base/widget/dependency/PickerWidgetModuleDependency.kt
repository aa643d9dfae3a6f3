/*
 * Declares the per-result filter that hosting modules supply for picker searches: each result is
 * asked whether it shows and with which check state, and the version ties those answers to one
 * search.
 */
package com.ss.android.lark.picker.base.widget.dependency

import com.ss.android.lark.picker.base.view.SearchResultView

/**
 * What the picker widget needs from the modules that host it.
 */
interface PickerWidgetModuleDependency {
    interface SearchDependency {
        /**
         * Decides for each search result (of type O) whether it shows and how it is checked; the
         * version tells results of one search from another's.
         */
        interface ResultFilter<O> {
            fun accept(next: O): Boolean

            fun checkState(next: O): SearchResultView.ItemCheckState

            fun getVersion(): Int
        }
    }
}
