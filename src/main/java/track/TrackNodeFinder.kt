/*
 * Locates the track node that owns a view, view holder or fragment, and the referrer node of
 * activities, fragments and other nodes. Views are searched by tag and by ancestry, then through
 * their context. Referrers come from IDs stored in intents or fragment arguments.
 */
package track

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

// Walks up the view tree (tagged nodes first, then parents that are nodes), then falls back to the context.
fun findTrackNode(view: View): TrackNode? {
    var current: View? = view
    while (current != null) {
        val tagTrackNode = getTrackNode(current)
        if (tagTrackNode != null) {
            return tagTrackNode
        }

        // The tag is checked on the starting view and on every ancestor, but the is-TrackNode test
        // only runs on ancestors. A view that is itself a node but has no tag is passed over here;
        // findViewNode covers that case.
        val parent = current.parent
        current = if (parent is View) parent else null

        if (current is TrackNode) {
            return current
        }
    }
    // Reached when no tagged or node ancestor exists, including when the view has no parent at
    // all.
    return view.context?.let { getNodeFromContext(it) }
}

fun findFragmentParentNode(fragment: Fragment): TrackNode? {
    // A parent fragment that is not a node ends the search at the activity, without climbing to
    // further fragments.
    return fragment.parentFragment as? TrackNode
        ?: fragment.activity as? TrackNode
}

fun findNodeOf(o: Any): TrackNode? {
    if (o is View) {
        return findTrackNode(o)
    }
    else if (o is RecyclerView.ViewHolder) {
        return findViewHolderNode(o)
    }
    else if (o is Fragment) {
        return findFragmentParentNode(o)
    }
    return null
}

fun findReferrerNode(o: Any): TrackNode? {
    if (o is Activity) {
        return getNodeFromActivity(o)
    }
    else if (o is Fragment) {
        return getNodeFromFragment(o)
    }
    else if (o is TrackNode) {
        // A plain node's referrer is its parent's referrer, so the parent's own override decides
        // how far this recurses.
        return o.parentTrackNode()?.referrerTrackNode()
    }
    return null
}

fun findViewHolderNode(viewHolder: RecyclerView.ViewHolder): TrackNode? {
    val i = viewHolder.itemView
    val n = getTrackNode(i)
    // The identity check stops a holder whose item view is tagged with the holder itself from
    // being returned as its own parent.
    if (n != null && n !== viewHolder) {
        return n
    }
    else {
        // Tries the parent view, then the RecyclerView's adapter, then a full search starting from
        // the parent view.
        return viewHolder.itemView.parent as? TrackNode
            ?: (viewHolder.itemView.parent as? RecyclerView)?.adapter as? TrackNode
            ?: (viewHolder.itemView.parent as? View)?.let { findTrackNode(it) }
    }
}

/** The functions above as their callers reach them, through `TrackNodeFinder.`. */
object TrackNodeFinder {
    @JvmStatic
    fun findNodeOf(o: Any): TrackNode? = track.findNodeOf(o)
}
