/*
 * The one callback receives the layout that made the request.
 */
package refreshlistener

import refresh.RefreshLayout2

/** Hears a refresh layout ask for the next page: the list was pulled past its end. */
interface OnLoadMoreListener2 {
    fun onLayout(refreshLayout2: RefreshLayout2)
}
