/*
 * ListPageHelper.attach skips pages while this returns null or a layout that is not a
 * SmartRefreshLayout.
 */
package app.listpage

import cm3.i_2

/** The parent of list pages: it holds the pull-to-refresh layout (null before its view exists). */
interface ListPageHost {
    fun getRefreshLayout(): i_2?
}
