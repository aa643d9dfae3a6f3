/*
 * Unlike the inflate bindings, bind wraps a view that is already inflated and looks up the title
 * bar, tabs and pager inside it once; root is that view itself, and the class does not implement
 * ViewBinding.
 */
package app.renvilix.binding

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.widgets.BaseTitleBar
import com.google.android.material.tabs.TabLayout

/** The views of a tabbed pager page: its title bar, tab bar and pager. */
class TabPagerBinding private constructor(
    val root: View,
    val titleBar: BaseTitleBar,
    val tabLayout: TabLayout,
    val viewPager: ViewPager,
) {
    companion object {
        @JvmStatic
        fun bind(view: View): TabPagerBinding = TabPagerBinding(
            view,
            view.findViewById(R.id.titleBar),
            view.findViewById(R.id.tabLayout),
            view.findViewById(R.id.viewPager),
        )
    }
}
