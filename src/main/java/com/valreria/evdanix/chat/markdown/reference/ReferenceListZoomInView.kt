/*
 * Wraps a single vertical RecyclerView that fills the frame; callers set its adapter and can reach
 * the list itself through getSearchReferenceList.
 */
package com.valreria.evdanix.chat.markdown.reference

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The zoomed-in list of the sources an answer cites: one vertical list of reference cards. */
class ReferenceListZoomInView(context: Context) : FrameLayout(context) {
    private val referenceList = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
    }

    init {
        // The list matches the frame's size in both directions.
        addView(referenceList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setReferenceListRecyclerViewAdapter(adapter: RecyclerView.Adapter<*>) {
        referenceList.adapter = adapter
    }

    fun getSearchReferenceList(): RecyclerView = referenceList
}
