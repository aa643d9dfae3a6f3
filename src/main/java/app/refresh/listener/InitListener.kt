/*
 * A single callback, given the layout that asked for the refresh.
 */
package app.refresh.listener

import refresh.RefreshLayout2

/** Hears a refresh layout ask for a refresh: the list was pulled past its top. */
interface InitListener {
    fun onInit(refreshLayout: RefreshLayout2)
}
