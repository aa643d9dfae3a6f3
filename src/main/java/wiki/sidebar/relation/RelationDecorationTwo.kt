/*
 * Decorator for relations built from remote space data and for the remote error fallback; it
 * copies the space root token onto the tree and may patch an invalid relation.
 */
package wiki.sidebar.relation

import com.bytedance.ee.bear.wikiv2.sidebar.home.AbstractFallbackDecorator
import com.bytedance.ee.bear.wikiv2.sidebar.home.ResultCode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top.WikiRelationFactory
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.VirtualNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation

class RelationDecorationTwo(code: ResultCode) : AbstractFallbackDecorator(code) {

    override fun getTag(): String = "RelationDecoration-SpaceWiki#2"

    override fun applyInvalidRelation(relation: WikiRelation) {
        // For any code other than DEC1, and when relation.tree is null, the relation is left
        // unchanged.
        if (!currentResultCode().isDEC1) return
        //do noting, just show current relation.

        //DEC1 时，补一个无子节点的根节点。
        relation.tree?.apply {
            val rootNode = rootNode()
            val rootNodeToken = VirtualNode.TITLE_ROOT_SPACE.rootToken
            merge(rootNode, this)
            // Both lookups use the virtual root's token after the merge; if nodes or child_map is
            // null, that step is skipped.
            nodes?.get(rootNodeToken)?.has_child = false
            child_map?.put(rootNodeToken, arrayListOf())
        }
    }

    override fun applyRootToken(spaceRootToken: String, tree: WikiRelation.Tree) {
        tree.spaceRootToken = spaceRootToken
    }

    private fun rootNode() = WikiRelationFactory.createTreeNode(node = VirtualNode.TITLE_ROOT_SPACE)

    companion object
}
