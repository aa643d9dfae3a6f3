/*
 * Sets a recycled row's top margin and its last-row divider; the divider is set both ways, so a
 * reused row never keeps an earlier row's hidden divider.
 */
package com.bytedance.ee.bear.renvilix.infoarch

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.renvilix.R

/**
 * Spaces a list row: [topSpacing] pixels above it, and its bottom divider (the view with id
 * `divider`, when the row has one) hidden on the last row.
 */
fun applyTopSpacing(holder: RecyclerView.ViewHolder, isLast: Boolean, topSpacing: Int) {
    val itemView = holder.itemView
    (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // Reassigns layoutParams only when the margin changes, since that assignment requests a
        // new layout.
        if (it.topMargin != topSpacing) {
            it.topMargin = topSpacing
            itemView.layoutParams = it
        }
    }
    itemView.findViewById<View>(R.id.divider)?.visibility = if (isLast) View.GONE else View.VISIBLE
}
