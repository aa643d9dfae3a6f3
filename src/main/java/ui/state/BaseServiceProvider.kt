/*
 * A view holder that sends binding to its StatefulRecyclerFrame and passes the frame the
 * RecyclerView stored through setRecyclerView.
 */
package ui.state

import androidx.recyclerview.widget.RecyclerView
import app.message.item.AbstractMessageItem
import app.recycler.state.StatefulRecyclerFrame

abstract class BaseServiceProvider<STATE : AbstractMessageItem>(
    private val delegate: StatefulRecyclerFrame<STATE>
) : RecyclerView.ViewHolder(delegate) {

    private var recyclerView: RecyclerView? = null

    open fun bindState(data: AbstractMessageItem) {
        // Passes the frame whatever setRecyclerView last stored, which is null until it is called.
        delegate.recyclerView = recyclerView
        delegate.bind(data as STATE)
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    /**
     * Clears the stored reference after detaching, so later binds pass null until setRecyclerView
     * runs again.
     */
    open fun onViewRecycled() {
        delegate.detachRecyclerView()
        recyclerView = null
    }
}
