package com.valreria.common_ui.photoviewer

/** A photo viewer's page changes: the page shown, and the pages that become and stop being the current one. */
interface PhotoViewerPageListener {
    fun onPageChanged(position: Int, canScroll: Boolean) {}

    fun onPageSelected(position: Int)

    fun onPageDeselected(position: Int)
}
