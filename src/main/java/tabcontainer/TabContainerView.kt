/*
 * The view contract the delegate drives: bind to a container, then toggle tab visibility and pager
 * scrolling.
 */
package tabcontainer

import android.view.ViewGroup
import windowmode.WindowModeHolder

interface TabContainerView : WindowModeHolder {

    fun setTabsVisible(visible: Boolean)
    fun setCanScroll(canScroll: Boolean)

    fun bindView(containerView: ViewGroup?)
}
