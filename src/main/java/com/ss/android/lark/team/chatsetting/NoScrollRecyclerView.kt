/*
 * Lets a RecyclerView grow to the height of all its rows, so the enclosing page does the
 * scrolling.
 */
package com.ss.android.lark.team.chatsetting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list inside a scrolling page: as tall as all its rows, so it never scrolls itself. */
class NoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Replaces the height limit with AT_MOST a size that still fits the bits a MeasureSpec
        // keeps for size, so the list measures to its full content height. The width spec passes
        // through unchanged.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }
}
