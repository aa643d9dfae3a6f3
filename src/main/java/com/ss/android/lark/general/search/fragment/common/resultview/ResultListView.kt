/*
 * Reads its rows straight from the view model and passes a refresh on to the listener set last;
 * with none set, or after setting null, refreshList does nothing.
 */
package com.ss.android.lark.general.search.fragment.common.resultview

/** The result list of a search page over its view model: its data, and a refresh of what it shows. */
open class ResultListView(private val viewModel: ResultListViewModel) {
    private var onRefresh: (() -> Unit)? = null

    fun getListData(): ResultListViewModel.ViewModelData = viewModel.getViewModelData()

    /** What the shown list does when it is to be drawn again. */
    fun setOnRefreshListener(listener: (() -> Unit)?) {
        onRefresh = listener
    }

    fun refreshList() {
        onRefresh?.invoke()
    }
}
