/*
 * Tracks which tracking thread a view or node belongs to and hands that thread id on to newly
 * created nodes. It resolves an id by climbing views and then nodes, and takes the first stored id
 * it meets. Lookups then map that id to a TrackFillerRegistry.
 */
package track.view

import android.view.View
import com.alvabex.lib.track.FrozenTrackNode
import track.TrackFillerRegistry
import track.TrackNode
import track.TrackNodeHost
import track.TrackNodeUtils
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object TrackThreadRegistry {

    private val threadInfoById = ConcurrentHashMap<String, TrackFillerRegistry>()
    /**
     * Weak keys let views and nodes be collected without being kept alive by this map.
     */
    private val threadIdByNode = WeakHashMap<Any, String>()

    // ==================== 核心：反向遍历解析线程 ID ====================

    private fun resolveThreadId(view: View): String? {
        var current: View? = view
        while (current != null) {
            // A directly stored id on a view wins over any node further up.
            if (current in threadIdByNode) return threadIdByNode[current]

            val node = current as? TrackNode ?: TrackNodeUtils.getTrackNode(current)
            // The first node met decides the result, and no higher views are checked.
            if (node != null) return resolveThreadIdForNode(node)

            current = current.parent as? View
        }
        // Used only when no view in the tree has a stored id or a node.
        return view.context?.let { ctx ->
            TrackNodeUtils.getNodeFromContext(ctx)?.let { resolveThreadIdForNode(it) }
        }
    }

    /**
     * 反向遍历 TrackNode 链解析线程 ID。
     */
    private fun resolveThreadIdForNode(node: TrackNode): String? {
        var current: TrackNode? = node
        while (current != null) {
            // A frozen node answers from its own field, so it ends the search even when that field
            // is null.
            if (current is FrozenTrackNode) return current.trackThreadId
            if (current in threadIdByNode) return threadIdByNode[current]
            // Hosts prefer their referrer over their parent, so the id follows the path they were
            // opened from.
            current = if (current is TrackNodeHost) {
                current.referrerTrackNode() ?: current.parentTrackNode()
            } else {
                current.parentTrackNode()
            }
        }
        return null
    }

    // ==================== 绑定 ====================

    private fun storeThreadId(anchor: Any, threadId: String) {
        // The id is also written on frozen nodes so later lookups can read it from the node
        // itself.
        if (anchor is FrozenTrackNode) anchor.trackThreadId = threadId
        threadIdByNode[anchor] = threadId
    }

    /** 从 View 解析线程信息并绑定给新节点 */
    fun bindViewToNode(view: View, newNode: TrackNode) {
        // When no id can be resolved, nothing is stored and the new node stays unbound.
        resolveThreadId(view)?.let { storeThreadId(newNode, it) }
    }

    /** 从任意节点复制线程信息给新节点 */
    fun copyThreadId(node: TrackNode, newNode: TrackNode) {
        resolveThreadIdForNode(node)?.let { storeThreadId(newNode, it) }
    }

    // ==================== 查询 ====================

    fun getInfoForView(view: View): TrackFillerRegistry? =
        resolveThreadId(view)?.let { threadInfoById[it] }

    /**
     * Returns null when either the thread id or its registry entry is missing.
     */
    fun getInfoForNode(node: TrackNode): TrackFillerRegistry? =
        resolveThreadIdForNode(node)?.let { threadInfoById[it] }

    fun getInfoCount(): Int = threadInfoById.size
}
