/*
 * Declares what ListPageHelper.attach calls on a page: first setRefreshLayout2 with the host's
 * layout, then setDataSource on each pull.
 */
package app.listpage

import cm3.i_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** A page of a list host (the documents' sidebar): reloads its data, and refreshes on a pull. */
interface ListPageView {
    fun refreshData()

    /** The host's refresh layout was pulled: reload, then end its refresh. */
    fun setDataSource(refreshLayout: i_2)

    /** The host hands its refresh layout to the page. */
    fun setRefreshLayout2(refreshLayout: SmartRefreshLayout)
}
