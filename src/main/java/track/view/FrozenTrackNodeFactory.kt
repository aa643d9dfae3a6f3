/*
 * Builds frozen tracking nodes from a View or a live TrackNode and records each one by a generated
 * id. For both sources it collects params up the hierarchy, links the nearest frozen referrer, and
 * copies the thread id into the new node through TrackThreadRegistry. When chain printing is on,
 * it also stores the printed chain on the node. Each call creates a new node, except when the
 * input is already frozen.
 */
package track.view

import android.view.View
import com.alvabex.lib.track.FrozenTrackNode
import com.alvabex.lib.track.TrackParams
import track.TrackNode
import track.TrackNodeUtils
import java.util.concurrent.ConcurrentHashMap

object FrozenTrackNodeFactory {

    /**
     * Concurrent map, so lookups and inserts may happen from several threads.
     */
    private val frozenNodesById = ConcurrentHashMap<String, FrozenTrackNode>()

    // ==================== 从 View 创建 ====================

    @JvmStatic
    fun createNodeForView(view: View): FrozenTrackNode {
        // The id combines class name, hash code and the current time, so the same view asked for
        // twice in one millisecond gets the same id and the later node replaces the earlier one.
        val id = generateNodeId(view)
        val params = TrackParams()
        TrackParamsFiller.fillParamsFromView(view, params)
        // A referrer that is not already frozen is dropped, which leaves the new node without a
        // referrer.
        val referrerNode = TrackNodeUtils.getReferrerNode(view) as? FrozenTrackNode
        val node = FrozenTrackNode(id, params, referrerNode)
        frozenNodesById[id] = node
        TrackThreadRegistry.bindViewToNode(view, node)
        if (TrackNodeChainPrinter.isEnabled) {
            node.nodeChainTrace = TrackNodeChainPrinter.printNodeChain(view)
        }
        return node
    }

    // ==================== 从 TrackNode 创建 ====================

    @JvmStatic
    fun createNodeForNode(node: TrackNode): FrozenTrackNode {
        // A node that is already frozen is returned as is, without a new id or map entry.
        if (node is FrozenTrackNode) return node
        val id = generateNodeId(node)
        val params = TrackParams()
        TrackParamsFiller.fillParamsFromChain(node, params)
        val parentNode = node.referrerTrackNode() as? FrozenTrackNode
        val frozenNode = FrozenTrackNode(id, params, parentNode)
        frozenNodesById[id] = frozenNode
        TrackThreadRegistry.copyThreadId(node, frozenNode)
        if (TrackNodeChainPrinter.isEnabled) {
            frozenNode.nodeChainTrace = TrackNodeChainPrinter.printNodeChain(node)
        }
        return frozenNode
    }

    // ==================== 管理 ====================

    private fun generateNodeId(anchor: Any): String =
        "fn_${anchor.javaClass.simpleName}__${anchor.hashCode()}__${System.currentTimeMillis()}"

    @JvmStatic
    fun getNodeCount(): Int = frozenNodesById.size

    /**
     * A null id returns null without touching the map.
     */
    @JvmStatic
    fun getNodeById(id: String?): FrozenTrackNode? = id?.let { frozenNodesById[it] }

    // ==================== pendingTrackNode ====================

    private var pendingTrackNode: TrackNode? = null

    /** 取出并清除 pendingTrackNode */
    fun takePendingNode(): TrackNode? = pendingTrackNode.also { pendingTrackNode = null }
}
