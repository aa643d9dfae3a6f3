package preview.render

import android.graphics.RectF
import android.view.View
import app.tangram.component.Component2
import com.ss.android.lark.tangram.R
import com.ss.android.lark.tangram.engine.TangramNative
import java.lang.ref.WeakReference
import java.util.LinkedList
import layout.node.VirtualNode2

/**
 * Lays out a Component2's model through TangramNative, keeps a flattened Tree of it and renders
 * that Tree into a bound View. Construction runs layout, clears change flags and builds the Tree
 * from a copy, because buildTree rewrites child lists in place. rebuildTree repeats layout and
 * build. attach takes the view from any VirtualNodeView registered for it earlier; that earlier
 * instance's next render then reports onDetached.
 */
class VirtualNodeView(
    private val host: Component2,
    private val listener: Listener?,
    private val rootId: Int,
    private val rootHeight: Int
) : Renderable {
    /**
     * 节点ID.
     */
    private val nodeId: String = host.getUniqueId()
    private var node = host.toModel()
    private var view: View? = null
    private var tree: Tree<VirtualNode2>
    private var frame = RectF(0f, 0f, 0f, 0f)
    private var style = host.getStyle()

    init {
        layout()
        val root = node.copy()
        resetNodes()
        tree = ViewTreeBuilder.buildTree(root)
        frame = tree.value.getFrameWithOffset()
    }

    companion object

    interface Listener {
        fun onDetached()
    }

    private fun releaseTree(tree: Tree<VirtualNode2>) {
        tree.value.onDetach()
        for (child in tree.children) {
            releaseTree(child)
        }
    }

    fun attach(view: View): Renderable {
        // The registry is keyed by the view's hashCode, and the previous owner loses its reference
        // so only this instance keeps the view.
        ViewRegistry.viewMap[view.hashCode()]?.get()?.let {
            it.clearView()
        }
        this.view = view
        view.setTag(R.id.virtual_node_id, nodeId)
        ViewRegistry.viewMap[view.hashCode()] = WeakReference(this)
        return this
    }

    private fun resetNodes() {
        node.clearDataChange()
        val traverseQueue = LinkedList<VirtualNode2>()
        traverseQueue.addAll(node.children)
        while (traverseQueue.isNotEmpty()) {
            val virtualNode = traverseQueue.removeFirst()
            virtualNode.clearDataChange()
            traverseQueue.addAll(virtualNode.children)
        }
    }

    private fun applyFrames(nativePtr: Long, node: VirtualNode2) {
        val childCount = TangramNative.getNodeChildren(nativePtr)
        // childCount holds native child pointers, in the same order as node.children because
        // syncNodeChildren created them that way. Each frame array is read as left, top, right,
        // bottom.
        for (index in childCount!!.indices) {
            val frame = TangramNative.getNodeFrame(childCount[index])
            node.children[index].setFrame(RectF(frame!![0], frame[1], frame[2], frame[3]))
            applyFrames(childCount[index], node.children[index])
            TangramNative.hashMap.remove(node.children[index].viewId)
        }
    }

    private fun syncNodeChildren(node: VirtualNode2, nativePtr: Long) {
        val childNativePtrArray = LongArray(node.children.size)
        for (index in childNativePtrArray.indices) {
            childNativePtrArray[index] = node.children[index].createNativeNode(rootId)
            syncNodeChildren(node.children[index], childNativePtrArray[index])
        }
        TangramNative.setNodeChildren(nativePtr, childNativePtrArray, childNativePtrArray.size)
    }

    fun release() {
        releaseTree(tree)
    }

    private fun clearView() {
        view = null
    }

    fun getView() = view

    fun getFrame() = frame

    fun getHost() = host

    fun rebuildTree(): Tree<VirtualNode2> {
        layout()
        tree = ViewTreeBuilder.buildTree(node.copy())
        frame = tree.value.getFrameWithOffset()
        return tree
    }

    fun setRoot(virtualNode: VirtualNode2) {
        node = virtualNode
    }

    fun layout() {
        // 将node转换为nativePtr
        val handle = node.createNativeNode(rootId)
        // Native nodes for all descendants must exist before calculateLayout. The returned size is
        // width then height, giving the root frame (0, 0, width, height).
        syncNodeChildren(node, handle)
        val size = TangramNative.calculateLayout(handle, rootId, rootHeight)
        node.setFrame(RectF(0f, 0f, size!![0], size[1]))
        applyFrames(handle, node)
        // The native tree is freed only after applyFrames has copied every frame back.
        TangramNative.deepFreeNode(handle)
        TangramNative.hashMap.remove(node.viewId)
    }

    override fun render() {
        // When no view is bound, the listener's onDetached runs instead, because the let block
        // yields a non-null value whenever a view exists.
        view?.let {
            if (tree.value.isHidden) {
                it.visibility = View.GONE
                return@let
            }
            it.visibility = View.VISIBLE
            ViewTreeBuilder.syncViews(tree, it, false)
        }?:listener?.onDetached()
    }
}
