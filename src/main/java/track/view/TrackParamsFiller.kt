/*
 * Collects tracking params into a caller-supplied TrackParams. For a View, it climbs the View tree
 * until it reaches a node and then continues along that node's parent chain. Hosts along the chain
 * also merge params from their referrer.
 */
package track.view

import android.view.View
import com.alvabex.lib.track.FrozenTrackNode
import com.alvabex.lib.track.TrackParams
import track.TrackNode
import track.TrackNodeHost
import track.TrackNodeUtils
import track.Tracker

object TrackParamsFiller {

    // ==================== 冻结节点创建 ====================

    @JvmStatic
    fun getFrozenTrackNode(node: TrackNode): FrozenTrackNode {
        // Delegates to the factory, so an already frozen node comes back unchanged.
        return FrozenTrackNodeFactory.createNodeForNode(node)
    }

    // ==================== 基于 View 的解析 ====================

    /** View → params + TrackNode（沿父 View 向上查找） */
    @JvmStatic
    fun fillParamsFromView(view: View, params: TrackParams) {
        // Every view up to and including the first one that has a node adds its model's params.
        // The walk then switches to the node chain and stops climbing views.
        var current: View? = view
        while (current != null) {
            TrackNodeUtils.getTrackModel(current)?.fillTrackParams(params)
            val node = current as? TrackNode ?: TrackNodeUtils.getTrackNode(current)
            if (node != null) {
                fillParamsFromChain(node, params)
                return
            }
            current = current.parent as? View
        }
        // This runs only when no view up the tree had a node, so the context's node supplies the
        // chain.
        view.context?.let { ctx ->
            TrackNodeUtils.getNodeFromContext(ctx)?.let { node ->
                fillParamsFromChain(node, params)
            }
        }
    }

    // ==================== 基于 TrackNode 的解析 ====================

    /** TrackNode → params */
    @JvmStatic
    fun fillParamsFromChain(node: TrackNode, params: TrackParams) {
        // Walks parents from the given node up to the root, letting each node add its params.
        var current: TrackNode? = node
        while (current != null) {
            current.fillTrackParams(params)
            if (current is TrackNodeHost) {
                mergeReferrerParams(current, params)
            }
            current = current.parentTrackNode()
        }
    }

    @JvmStatic
    fun mergeReferrerParams(node: TrackNodeHost, params: TrackParams) {
        // A host with no referrer params contributes nothing here.
        val referrerParams = TrackNodeUtils.getReferrerParams(node) ?: return
        val extra = node.getExtraParams()
        if (!extra.isNullOrEmpty()) {
            // Merges are applied in a fixed order: host extra keys first, then global keys, then,
            // when up() is true, all referrer params.
            params.mergeWithKeyMap(referrerParams, extra)
        }
        if (Tracker.getGlobalParams().isNotEmpty()) {
            params.mergeWithKeyMap(referrerParams, Tracker.getGlobalParams())
        }
        if (node.up()) {
            params.merge(referrerParams)
        }
    }
}
