/*
 * Helpers for finding and setting up the list inside a page's view tree.
 */
package photoviewer.transition

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The first [RecyclerView] in [view]'s tree (the view itself first), or null. */
fun getRecyclerView(view: View): RecyclerView? {
    if (view is RecyclerView) return view
    if (view is ViewGroup) {
        // Depth-first: a child's whole subtree is searched before its later siblings, so the
        // earliest match in that order wins.
        for (i in 0 until view.childCount) {
            getRecyclerView(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}

/** Lets a page's list take part in nested scrolling, so its horizontal scroll and the pager's don't fight. */
fun RecyclerView.setHorizontalNestedScrollEnabled(enabled: Boolean) {
    isNestedScrollingEnabled = enabled
}
