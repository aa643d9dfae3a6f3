package com.ss.android.lark.tangram.engine

/**
 * Stand-in for the card renderer's native layout engine (a JNI library, not here). It keeps the
 * nodes handed to it under handles and lays them out the plainest way: children stacked top to
 * bottom, a width left open fills the parent, a height left open fits the children, a hidden
 * node takes no room. Sizes are in dp.
 */
object TangramNative {
    /** The handle of each node by the id of the view it lays out, until the caller drops it. */
    @JvmField
    val hashMap = HashMap<String?, Long>()

    private class Node(val width: Float, val height: Float, val hidden: Boolean) {
        var children = LongArray(0)
        var frame = FloatArray(4)
    }

    private val nodes = HashMap<Long, Node>()
    private var nextHandle = 1L

    @JvmStatic
    @Synchronized
    fun createNode(viewId: String?, width: Float, height: Float, hidden: Boolean): Long {
        val handle = nextHandle++
        nodes[handle] = Node(width, height, hidden)
        hashMap[viewId] = handle
        return handle
    }

    @JvmStatic
    @Synchronized
    fun setNodeChildren(handle: Long, children: LongArray, count: Int) {
        nodes[handle]?.children = children.copyOf(count)
    }

    @JvmStatic
    @Synchronized
    fun getNodeChildren(handle: Long): LongArray? = nodes[handle]?.children?.copyOf()

    /** The frame of a laid-out node in its parent: left, top, right, bottom. */
    @JvmStatic
    @Synchronized
    fun getNodeFrame(handle: Long): FloatArray? = nodes[handle]?.frame?.copyOf()

    /** Lays the tree out in the given width (at most the given height); returns its width and height. */
    @JvmStatic
    @Synchronized
    fun calculateLayout(handle: Long, width: Int, height: Int): FloatArray? {
        val root = nodes[handle] ?: return null
        val size = measure(root, width.toFloat())
        val rootHeight = minOf(size[1], height.toFloat())
        root.frame = floatArrayOf(0f, 0f, size[0], rootHeight)
        return floatArrayOf(size[0], rootHeight)
    }

    private fun measure(node: Node, available: Float): FloatArray {
        if (node.hidden) {
            node.children.forEach { child -> nodes[child]?.let { measure(it, 0f); it.frame = FloatArray(4) } }
            return floatArrayOf(0f, 0f)
        }
        val width = if (node.width.isNaN()) available else node.width
        var top = 0f
        for (child in node.children) {
            val childNode = nodes[child] ?: continue
            val size = measure(childNode, width)
            childNode.frame = floatArrayOf(0f, top, size[0], top + size[1])
            top += size[1]
        }
        val height = if (node.height.isNaN()) top else node.height
        return floatArrayOf(width, height)
    }

    /** Frees the node and all under it. */
    @JvmStatic
    @Synchronized
    fun deepFreeNode(handle: Long) {
        val node = nodes.remove(handle) ?: return
        node.children.forEach { deepFreeNode(it) }
    }
}
