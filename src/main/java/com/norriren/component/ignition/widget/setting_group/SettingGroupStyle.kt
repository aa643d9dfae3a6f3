/*
 * Adds a divider decoration to a RecyclerView at most once. The decoration draws a one-pixel
 * translucent black line along the bottom of each laid-out child except the last.
 */
package com.norriren.component.ignition.widget.setting_group

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the list as a settings group: a hairline divider between its rows (once per list).
 */
fun applySettingGroupStyle(recyclerView: RecyclerView) {
    // Scanning the existing decorations makes repeat calls harmless: a second call finds the
    // divider and returns without adding another.
    for (i in 0 until recyclerView.itemDecorationCount) {
        if (recyclerView.getItemDecorationAt(i) is SettingGroupDivider) return
    }
    recyclerView.addItemDecoration(SettingGroupDivider())
}

private class SettingGroupDivider : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = 0x1F000000 }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // childCount - 1 skips the last laid-out child, so one child or none draws nothing.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom - 1f, child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
