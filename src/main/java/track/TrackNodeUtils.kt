/*
 * Attaches track nodes to views through view tags and passes nodes across screens. A frozen copy
 * of a node is made, and its ID is stored under one key in an intent or bundle. The next activity
 * or fragment then looks that ID up again. These lookups feed the finder functions, and
 * getReferrerParams reads the params of the frozen referrer.
 */
package track

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alvabex.lib.track.FrozenTrackNode
import com.alvabex.lib.track.R
import com.alvabex.lib.track.TrackParams
import track.view.FrozenTrackNodeFactory
import track.view.TrackParamsCollector

/**
 * Using resource IDs as tag keys keeps these tags apart from other keyed tags on the same view.
 */
private val parentNodeTagKey = R.id.lib_track_tag_parent_track_node
private val modelTagKey = R.id.lib_track_tag_view_track_model

/**
 * Replaces any node set earlier on this view; findTrackNode returns the first tagged view it meets
 * going up the tree.
 */
fun setTrackNode(view: View, node: TrackNode) {
    view.setTag(parentNodeTagKey, node)
}

fun getFrozenNode(node: TrackNode): FrozenTrackNode? {
    return TrackParamsCollector.getFrozenTrackNode(node)
}

fun fillParams(node: TrackNode, params: TrackParams) {
    TrackParamsCollector.fillParamsFromChain(node, params)
}

/**
 * Returns a fresh params object, so the caller gets the whole chain without touching a builder's
 * map.
 */
fun collectParams(node: TrackNode): TrackParams {
    val p = TrackParams()
    fillParams(node, p)
    return p
}

fun getTrackNode(view: View): TrackNode? {
    return view.getTag(parentNodeTagKey) as? TrackNode
}

/**
 * The intent carries only the frozen node's ID, not its params, so the receiving side must find
 * the node again through FrozenTrackNodeFactory.
 */
fun putNodeIntoIntent(intent: Intent, node: TrackNode): FrozenTrackNode {
    val n = FrozenTrackNodeFactory.createNodeForNode(node)
    intent.putExtra("lib_track_rtn_id", n.id)
    return n
}

fun putViewNodeIntoBundle(bundle: Bundle, view: View): FrozenTrackNode {
    val n = FrozenTrackNodeFactory.createNodeForView(view)
    bundle.putString("lib_track_rtn_id", n.id)
    return n
}

fun putNodeIntoBundle(bundle: Bundle, node: TrackNode): FrozenTrackNode {
    val n = FrozenTrackNodeFactory.createNodeForNode(node)
    bundle.putString("lib_track_rtn_id", n.id)
    return n
}

/**
 * Tries the ID extra first, then falls back to the same key as a query parameter of the intent's
 * data URI.
 */
fun getNodeFromIntent(intent: Intent): FrozenTrackNode? {
    return FrozenTrackNodeFactory.getNodeById(intent.getStringExtra("lib_track_rtn_id"))
        ?: intent.data?.let {
            return getNodeFromUri(it)
        }
}

fun getNodeFromUri(uri: Uri): FrozenTrackNode? {
    var id: String? = null
    // getQueryParameter throws on a non-hierarchical URI such as a mailto one. Any throw leaves
    // the ID null, and that null is passed on to getNodeById.
    try {
        id = uri.getQueryParameter("lib_track_rtn_id")
    } catch (e: Throwable) {
    }
    return FrozenTrackNodeFactory.getNodeById(id)
}

fun getNodeFromBundle(bundle: Bundle): FrozenTrackNode? {
    // A missing key yields null, which goes straight to the factory.
    return FrozenTrackNodeFactory.getNodeById(bundle.getString("lib_track_rtn_id", null))
}

fun getNodeFromActivity(activity: Activity): TrackNode? {
    return activity.intent?.let { getNodeFromIntent(it) }
}

/**
 * Fragment arguments take precedence over the host activity's intent, so a fragment can carry a
 * referrer other than its activity's.
 */
fun getNodeFromFragment(fragment: Fragment): TrackNode? {
    fragment.arguments?.let {
        val node = getNodeFromBundle(it)
        if (node != null) {
            return node
        }
    }
    return fragment.activity?.let { getNodeFromActivity(it) }
}

/**
 * Checks the context and, for a wrapper, its direct base context; deeper wrapping is not walked.
 */
fun getNodeFromContext(context: Context): TrackNode? {
    if (context is TrackNode) {
        return context
    }
    else if (context is ContextWrapper) {
        if (context.baseContext is TrackNode) {
            return context.baseContext as TrackNode
        }
    }
    return null
}

fun getReferrerNode(view: View): TrackNode? {
    // Finds the view's node first, either the view itself or one up the tree, and then asks that
    // node for its referrer.
    return findViewNode(view)?.referrerTrackNode()
}

fun getReferrerParams(node: TrackNode): TrackParams? {
    // Reads params from a frozen copy of the referrer, rather than having the referrer fill them
    // directly.
    return node.referrerTrackNode()?.let { getFrozenNode(it)?.getTrackParams() }
}

fun getTrackModel(view: View): TrackParamsFiller? {
    return view.getTag(modelTagKey) as? TrackParamsFiller
}

fun findViewNode(view: View): TrackNode? {
    // Unlike findTrackNode, this counts the view itself when it is a node, and checks that before
    // any tag.
    return view as? TrackNode
        ?: findTrackNode(view)
}

fun findFragmentNode(fragment: Fragment): TrackNode? {
    return fragment as? TrackNode
        ?: findFragmentParentNode(fragment)
}

/** The functions above as their callers reach them, through `TrackNodeUtils.`. */
object TrackNodeUtils {
    @JvmStatic
    fun findViewNode(view: View): TrackNode? = track.findViewNode(view)

    @JvmStatic
    fun getTrackNode(view: View): TrackNode? = track.getTrackNode(view)

    @JvmStatic
    fun getTrackModel(view: View): TrackParamsFiller? = track.getTrackModel(view)

    @JvmStatic
    fun getNodeFromContext(context: Context): TrackNode? = track.getNodeFromContext(context)

    @JvmStatic
    fun getReferrerNode(view: View): TrackNode? = track.getReferrerNode(view)

    @JvmStatic
    fun getReferrerParams(node: TrackNode): TrackParams? = track.getReferrerParams(node)
}
