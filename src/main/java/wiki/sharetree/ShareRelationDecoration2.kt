/*
 * Copies the shared root token onto a relation tree. When the result code is DEC1, it also merges
 * a freshly built share-title root node into the tree as a childless leaf.
 */
package wiki.sharetree

import com.bytedance.ee.bear.wikiv2.sidebar.home.AbstractFallbackDecorator
import com.bytedance.ee.bear.wikiv2.sidebar.home.ResultCode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top.WikiRelationFactory
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.VirtualNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation

/**
 * 【分享-虚拟节点】第二个Decorator
 * 结果为DEC1时，把'root节点'合并到树中
 */
class ShareRelationDecoration2(code: ResultCode) : AbstractFallbackDecorator(code) {

    /**
     * This is a getter, so each read builds a new node from the factory. applyInvalidRelation
     * reads it once into a local, so the merged node and the token used for lookups come from the
     * same instance.
     */
    private val titleRootNode: TreeNode
        get() = WikiRelationFactory.createTreeNode(VirtualNode.TITLE_ROOT_SHARE)

    override fun getTag(): String {
        return "RelationDecoration-Share#2"
    }

    override fun applyRootToken(sharedRootToken: String, tree: WikiRelation.Tree) {
        tree.shared_root_token = sharedRootToken
    }

    /**
     * Only DEC1 changes the tree. Any other code, or a null tree, leaves the relation untouched.
     */
    override fun applyInvalidRelation(relation: WikiRelation) {
        // 兜底情况下，往主树里面添加虚拟节点
        if (!currentResultCode().isDEC1) {
            return
        }
        val tree: WikiRelation.Tree? = relation.tree
        if (tree != null) {
            val rootNode: TreeNode = titleRootNode
            val rootToken = rootNode.wiki_token
            mergeNode(rootNode, tree)
            // The node is looked up by token after the merge, so the entry the tree actually holds
            // is the one edited. If there is no entry under that token, has_child is not set.
            val node: TreeNode? = tree.nodes?.get(rootToken)
            if (node != null) {
                node.has_child = false
            }
            // Any existing children of the root are replaced by an empty list, which matches
            // has_child = false. If child_map is null, this step is skipped.
            tree.child_map?.put(rootToken, ArrayList())
        }
    }

    companion object
}
