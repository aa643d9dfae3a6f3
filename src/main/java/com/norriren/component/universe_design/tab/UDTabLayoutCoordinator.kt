package com.norriren.component.universe_design.tab

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Keeps a tab bar and a pager on the same page: [attach] builds one tab per page (titled by the
 * pager adapter) and follows selections both ways; [detach] stops it.
 */
class UDTabLayoutCoordinator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager,
) {
    private var attached = false

    fun attach() {
        if (attached) return
        tabLayout.setupWithViewPager(viewPager)
        attached = true
    }

    fun detach() {
        if (!attached) return
        tabLayout.setupWithViewPager(null)
        attached = false
    }
}
