/*
 * A grid RecyclerView with nested scrolling turned off, fed whole UI states. Each submit sets the
 * column count on both the layout and the adapter, passes the presenter, and then hands over the
 * videos.
 */
package com.valreria.evdanix.chat.standarduikit.search.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valreria.evdanix.chat.standarduikit.search.vm.PureVideoVm
import search.videocard.VideoCardAdapter
import search.videocard.VideoCardViewCallback

/** The grid of a pure video card: the video cards of its state, in its columns, each bound with the presenter. */
class PureVideoView(context: Context) : RecyclerView(context) {
    private val cards = VideoCardAdapter()
    private val grid = GridLayoutManager(context, 1)

    init {
        layoutManager = grid
        adapter = cards
        isNestedScrollingEnabled = false
    }

    fun submitData(state: PureVideoVm.UiState, presenter: VideoCardViewCallback) {
        // GridLayoutManager rejects fewer than one column; buildUiState already keeps the count at
        // one or more.
        grid.spanCount = state.columnCount
        cards.setSpanCount(state.columnCount)
        cards.setCallback(presenter)
        cards.submitList(state.videos)
    }
}
