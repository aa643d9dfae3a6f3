/*
 * Renders a tracking chain as text, with a snapshot of the accumulated params after each node, and
 * returns the string without logging it. A frozen node only gets its stored trace appended. Other
 * anchors are first resolved to a node, by walking up the View tree or asking TrackNodeFinder, and
 * then followed through their parent nodes.
 */
package track.view

import android.view.View
import com.alvabex.lib.track.FrozenTrackNode
import com.alvabex.lib.track.TrackParams
import track.TrackNode
import track.TrackNodeFinder
import track.TrackNodeHost
import track.TrackNodeUtils

object TrackNodeChainPrinter {

    /**
     * 是否启用链日志打印。
     */
    var isEnabled = false
        private set

    /**
     * 日志输出函数。
     */
    var logger: ((String) -> Unit)? = null
        private set

    /**
     * 打印 TrackNode 父子链（含每节点参数快照），返回完整链字符串，不负责输出。
     */
    @JvmStatic
    fun printNodeChain(anchor: Any?): String {
        val sb = StringBuilder("printTrackNodeChain of $anchor:\n")

        // Frozen nodes print the trace captured when they were created, not a fresh walk.
        if (anchor is FrozenTrackNode) {
            sb.append(anchor.getNodeChainTrace())
            return sb.toString()
        }

        val params = TrackParams()
        // Tries, in order, the anchor as a node, a walk up from a View, and then a finder lookup.
        // The View walk has already appended lines and filled params by the time it returns.
        val node = anchor as? TrackNode
            ?: (anchor as? View)?.let { appendViewChain(it, params, sb) }
            ?: anchor?.let { TrackNodeFinder.findNodeOf(it) }

        // Params are never reset, so each printed snapshot holds everything filled from the anchor
        // up to that node.
        var current: TrackNode? = node
        while (current != null) {
            sb.append("+-- TrackNode: $current → ${current.referrerTrackNode()}\n")
            current.fillTrackParams(params)
            if (current is TrackNodeHost) {
                TrackParamsFiller.mergeReferrerParams(current, params)
            }
            sb.append("↓---- $params\n")
            current = current.parentTrackNode()
        }

        return sb.toString()
    }

    /**
     * Logs each view from the given one upward, stopping at the first view that is or carries a
     * node. If none does, it falls back to the node attached to the view's context.
     */
    private fun appendViewChain(view: View, params: TrackParams, sb: StringBuilder): TrackNode? {
        var current: View? = view
        while (current != null) {
            val model = TrackNodeUtils.getTrackModel(current)
            if (model != null) {
                model.fillTrackParams(params)
                sb.append("+-- TrackNode: $current\n")
                sb.append("↓---- $params\n")
            } else {
                sb.append("↓-- $current\n")
            }
            val found = current as? TrackNode ?: TrackNodeUtils.getTrackNode(current)
            if (found != null) return found
            current = current.parent as? View
        }
        return view.context?.let { TrackNodeUtils.getNodeFromContext(it) }
    }
}
