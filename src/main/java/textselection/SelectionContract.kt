/*
 * The owner sets callback, forwards outside touches and the list's scroll states, and reads
 * getLocation to place the menu; the selection answers through SelectionListener.
 */
package textselection

/** What a text selection in a message tells its owner, and what the owner asks of it. */
interface SelectionContract {
    interface SelectionListener {
        /** The selection changed: [dismissed] is true once it is gone, false when a touch fell outside it. */
        fun onSelectionChanged(dismissed: Boolean)

        /** The selection's menu is to show again (after the list stopped scrolling). */
        fun onShow()
    }

    /** A selection in a markdown message. */
    interface MarkdownSelectionTag {
        /**
         * Null when no owner is listening.
         */
        var callback: SelectionListener?

        fun onTouchOutside()

        /** Fills [location] with the menu's x, the selection's top and its bottom. */
        fun getLocation(location: IntArray)

        /** The list's scroll state (RecyclerView.SCROLL_STATE_*). */
        fun onStateChanged(newState: Int)

        fun reset()
    }
}
