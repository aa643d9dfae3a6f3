/*
 * bind stores the state and asks for a new layout, while detachRecyclerView clears only the list
 * reference and leaves the state in place.
 */
package app.recycler.state

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row's frame that shows one state: it keeps the state bound last and the list it is shown
 * in, until that list lets it go.
 */
open class StatefulRecyclerFrame<STATE>(context: Context) : FrameLayout(context) {

    /** The list the row is shown in, while it is. */
    var recyclerView: RecyclerView? = null

    /**
     * Null until the first bind, and only bind sets it.
     */
    var state: STATE? = null
        private set

    open fun bind(state: STATE) {
        this.state = state
        requestLayout()
    }

    fun detachRecyclerView() {
        recyclerView = null
    }
}
