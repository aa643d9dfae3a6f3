/*
 * Turns a VirtualNode2 hierarchy into a Tree of the nodes that get views, then matches that Tree
 * against a real View hierarchy. buildTree dissolves enabled children in place, handing their
 * offset and hidden flag down, and leaves hidden nodes out. syncViews walks Tree and views
 * together: it reuses children whose class tag matches, creates missing ones, drops surplus ones
 * and recurses into each pair.
 */
package preview.render

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.tangram.R
import layout.node.VirtualNode2
import view.ApiProxy

class ViewTreeBuilder {

    companion object {
        /**
         * Gives each child the parent's frame origin as its offset, and hides it if the parent is
         * hidden, before the children replace the parent.
         */
        private fun flattenNode(node: VirtualNode2) {
            for (i in node.children.indices) {
                val frame = node.getFrameWithOffset()
                val offset = PointF(frame.left, frame.top)
                node.children[i].setOffset(offset)

                if (node.isHidden) {
                    node.children[i].setHidden(true)
                }
            }
        }

        fun syncViews(tree: Tree<VirtualNode2>, view: View, applyFrame: Boolean) {
            if (!tree.value.canRender(view)) {
                return
            }

            // With applyFrame false, as render passes it, layout is applied every time; with true,
            // only when the node reports a change.
            if (!applyFrame || tree.value.needsUpdate()) {
                tree.value.applyLayout(view)
                tree.value.clearDataChange()
            }

            // VirtualNode 没有子集
            if (tree.value.hasNoChildren()) {
                return
            }

            (view as? ViewGroup)?.let { group ->
                val orderManager = ChildOrderManager(group)
                for (i in tree.children.indices) {
                    val component = tree.children[i].value
                    // Claims the first unused child view of the same class. A hit is moved to slot
                    // i so that child order matches Tree order for the recursion below.
                    val index = orderManager.takeIndex(component.viewClassName)
                    if (index >= 0) {
                        if (index != i) {
                            orderManager.swapChildren(index, i)
                        }
                        val childView = group.getChildAt(i)
                        // The tag is set on childView, so each reused child carries its own
                        // node id.
                        childView.setTag(R.id.virtual_node_id, component.viewId)
                        component.onViewAttached(childView)
                    } else {
                        component.createView()?.let {
                            orderManager.insertChild(it, i)
                            component.onViewAttached(it)
                        }
                    }
                }

                // 移除 VirtualNodeView 新版本所不需要的子集
                val size = tree.children.size
                // Runs only when the group has more children than the Tree has subtrees. For
                // example, 5 children and 3 subtrees check slots 4 then 3, keeping any child that
                // is GONE.
                if (size <= group.childCount - 1) {
                    for (i in group.childCount - 1 downTo size) {
                        val childView = group.getChildAt(i)
                        if (childView.visibility != View.GONE) {
                            group.removeViewAt(i)
                        }
                    }
                }

                for (i in tree.children.indices) {
                    syncViews(tree.children[i], group.getChildAt(i), applyFrame)
                }
            }
        }

        fun buildTree(node: VirtualNode2): Tree<VirtualNode2> {
            val tree = Tree(node)
            val children = node.children
            var i = 0
            // i only advances past disabled children. An enabled one is removed or replaced, and
            // the replacement is rechecked at the same i, so only disabled nodes remain.
            while (i < children.size) {
                if (!children[i].isEnabled) {
                    i++
                    continue
                }
                if (children[i].children.isEmpty()) {
                    children.removeAt(i)
                    continue
                }
                if (children[i].children.size == 1) {
                    val frame = children[i].getFrameWithOffset()
                    val offset = PointF(frame.left, frame.top)
                    children[i].children[0].setOffset(offset)

                    if (children[i].isHidden) {
                        children[i].children[0].setHidden(true)
                    }
                    children[i] = children[i].children[0]
                    continue
                }

                flattenNode(children[i])

                val grandChildren = children[i].children
                children.removeAt(i)
                children.addAll(i, grandChildren)
            }

            children.forEach {
                if (!it.isHidden) {
                    ApiProxy.addSafely(tree.children, buildTree(it))
                }
            }

            return tree
        }
    }
}
