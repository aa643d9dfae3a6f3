/*
 * Small layout helpers for table pages: sizing tabs in a TabLayout, setting vertical margins, and
 * adding a child that fills its parent.
 */
package com.bytedance.ee.bear.renvilix

import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/** Tabs as wide as their titles ([autoWidth]), or sharing the bar's width evenly. */
fun setTabLayoutAutoWidth(tabLayout: TabLayout, autoWidth: Boolean) {
    // Mode and gravity are always set together, so a switch back and forth leaves no mix of the
    // two settings.
    tabLayout.tabMode = if (autoWidth) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
    tabLayout.tabGravity = if (autoWidth) TabLayout.GRAVITY_START else TabLayout.GRAVITY_FILL
}

/** Sets the view's top and bottom margins to [margin] pixels (matching the parent's width when it has no params yet). */
fun View.setVerticalMargin(margin: Int) {
    // Params that are null or not MarginLayoutParams are replaced, which drops their width, height
    // and any other settings.
    val params = layoutParams as? ViewGroup.MarginLayoutParams
        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.topMargin = margin
    params.bottomMargin = margin
    // Assigning layoutParams again makes the view request a new layout, so the margins take
    // effect.
    layoutParams = params
}

/** Adds [child] filling this group in both directions. */
fun ViewGroup.addMatchParent(child: View) {
    // Generic params are given; the group turns them into its own kind where it needs to.
    addView(child, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
}
