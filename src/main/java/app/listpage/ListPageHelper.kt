/*
 * Wires a page to its host's refresh layout once, at attach time, and does nothing when the parts
 * do not fit.
 */
package app.listpage

import androidx.fragment.app.Fragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** Joins a list page to its host's pull-to-refresh layout. */
object ListPageHelper {
    /**
     * When [page] is a fragment whose parent is a [ListPageHost] with a refresh layout, the page is
     * handed the layout and a pull on it refreshes the page ([ListPageView.setDataSource]).
     */
    @JvmStatic
    fun attach(page: ListPageView) {
        // Any mismatch ends the call silently: the page is not a fragment, it has no parent, or
        // the parent is not a host.
        val host = (page as? Fragment)?.parentFragment as? ListPageHost ?: return
        val layout = host.getRefreshLayout() as? SmartRefreshLayout ?: return
        page.setRefreshLayout2(layout)
        // The lambda hands the pulled layout itself to the page.
        layout.setOnRefreshListener { page.setDataSource(it) }
    }
}
