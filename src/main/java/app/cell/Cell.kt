/*
 * Base of a list cell that makes its item view and calls subclass hooks in a fixed order. attach
 * records the list and then calls onAttached. Each bind may first call onRecycled, then
 * onPositionChanged when the position is new, then bindData and afterBind. updateVisibility
 * reports exposure with a first-seen flag that onRecycled clears.
 */
package app.cell

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A cell of a list: it makes its item view once, then binds each state [S] the list hands it at a
 * position. It knows the list it is shown in, and is told when it is attached, recycled, moved to
 * another position or seen.
 */
abstract class Cell<S : CellState> {
    /** The list the cell is shown in, once attached. */
    var recyclerView: RecyclerView? = null
        private set

    /** The state last bound, and its position. */
    var state: S? = null
        private set
    var position: Int = RecyclerView.NO_POSITION
        private set

    private var seen = false

    abstract fun createView(parent: ViewGroup): View

    fun attach(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        onAttached()
    }

    /**
     * Binds [state] to [view]. A cell that held another state is recycled first when
     * [shouldRecycle] says so; a new position is told before the bind.
     */
    fun bind(view: View, state: S, position: Int) {
        // The very first bind never recycles, because no state is held yet; on later binds
        // onRecycled runs while state still holds the old value.
        if (this.state != null && shouldRecycle(view, state, position)) {
            onRecycled()
        }
        // position starts at NO_POSITION (-1), so a first bind at 0 always reports a change.
        if (position != this.position) {
            this.position = position
            onPositionChanged(position)
        }
        this.state = state
        bindData(view, state, position)
        afterBind(view, state, position)
    }

    /** The list reports how much of the cell shows (0 to 1); the first time it shows is marked. */
    fun updateVisibility(show: Boolean, fullyVisible: Boolean, visibility: Float) {
        // Example: the first show gives first=true and a second show gives false; after onRecycled
        // clears seen, the next show counts as first again. A report with show=false never marks
        // the cell as seen.
        val first = show && !seen
        if (show) {
            seen = true
        }
        onVisibility(first, show, fullyVisible, visibility)
    }

    open fun bindData(view: View, state: S, position: Int) {
    }

    open fun afterBind(view: View, state: S, position: Int) {
    }

    /** Whether the cell is reset before [state] is bound over the one it holds. */
    open fun shouldRecycle(view: View, state: S, position: Int): Boolean = true

    open fun onAttached() {
    }

    /**
     * Overrides must call super, or seen stays set and the cell never reports a first visibility
     * again.
     */
    open fun onRecycled() {
        seen = false
    }

    open fun onPositionChanged(position: Int) {
    }

    open fun onVisibility(isFirstVisible: Boolean, show: Boolean, fullyVisible: Boolean, visibility: Float) {
    }
}
