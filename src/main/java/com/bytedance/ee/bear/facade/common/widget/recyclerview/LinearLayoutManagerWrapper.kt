/*
 * Extends the stock vertical linear layout so that an IndexOutOfBoundsException thrown while
 * laying out children is logged and swallowed, turning a crash into a skipped layout pass.
 */
package com.bytedance.ee.bear.facade.common.widget.recyclerview

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager that survives an adapter changed behind the RecyclerView's back:
 * the inconsistency RecyclerView throws during layout is logged and the layout is skipped.
 */
class LinearLayoutManagerWrapper(context: Context?) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Only this exception is caught; any other failure during layout still propagates.
            Log.e("LinearLayoutManagerWrapper", "layout skipped: ${e.message}")
        }
    }

    /**
     * Off, so RecyclerView runs no pre-layout pass with old positions.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
