/*
 * Builds a TreeNode for a VirtualNode, keyed by its root token and typed VIRTUAL_ROOT. has_child
 * starts true, and callers such as TopResultExt reset it when it should differ.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top

import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.VirtualNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiNodeTypes

/**
 * Builds the tree nodes of the virtual roots.
 */
object WikiRelationFactory {
    @JvmStatic
    fun createTreeNode(node: VirtualNode): TreeNode = TreeNode().apply {
        space_id = node.spaceId
        wiki_token = node.rootToken
        title = node.title
        wiki_node_type = WikiNodeTypes.VIRTUAL_ROOT
        has_child = true
    }
}
