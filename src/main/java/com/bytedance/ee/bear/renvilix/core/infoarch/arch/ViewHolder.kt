/*
 * Holds the page views by role and reads their current heights. A View's height is 0 until it is
 * laid out, so these give 0 before the first layout.
 */
package com.bytedance.ee.bear.renvilix.core.infoarch.arch

import android.view.View

/**
 * The views of a table page that its catalog drawer moves: the catalog, the page header, the app
 * bar, the content, the pinned rows and the plug-ins' views, with the heights they are laid out by.
 */
class ViewHolder(
    val blockCatalogContainer: BlockCatalogContainer,
    val headerContainer: View,
    val appBarLayout: View,
    val contentContainer: View,
    val pinContainer: View,
    val pluginUiContainer: View,
    private val topBar: View? = null,
) {
    /** How far the app bar reaches below the top (its height, less its scroll when [withScroll]); 0 when [collapsed]. */
    fun getAppBarOffset(collapsed: Boolean, withScroll: Boolean): Int {
        if (collapsed) return 0
        // A height of 120 with a translationY of -40 gives 80 with scroll and 120 without;
        // translationY is truncated toward zero.
        return appBarLayout.height + if (withScroll) appBarLayout.translationY.toInt() else 0
    }

    fun getHeaderHeight(): Int = headerContainer.height

    fun getTopHeight(): Int = topBar?.height ?: 0
}
