/*
 * Reads and rewrites one virtual root's cached tree through EldeVikManager. queryBySpaceId gathers
 * the virtual nodes, follows their relation tokens to the nodes they list, and attaches the stored
 * root. save and saveEmpty first clear the nodes under the virtual space, so each write replaces
 * the old tree and does not merge with it.
 */
package wiki.tree.cache

import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top.WikiRelationFactory
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.VirtualNode

/**
 * The cached trees of the sidebar's virtual roots (such as "shared with me"). The virtual nodes are
 * kept under their virtual space id, each naming its children in its relation token; the listed
 * nodes themselves stay under their own spaces.
 */
class EldeVikDao(private val manager: EldeVikManager) {

    /** The virtual nodes of [spaceId] and the nodes they list, with the space's cached root. */
    fun queryBySpaceId(spaceId: String): EldeVikSnapshot {
        val virtualNodes = manager.findChildNodes(spaceId).orEmpty()
        // Tokens from all virtual nodes are merged and deduplicated, so a node listed twice is
        // fetched once. An empty token list skips the lookup on the next line.
        val childTokens = virtualNodes.flatMap { EldeVikMapper.parseChildTokens(it).orEmpty() }.distinct()
        val children = if (childTokens.isEmpty()) emptyList() else manager.findNodesByTokens(childTokens).orEmpty()
        return EldeVikSnapshot().apply {
            // A listed node whose token is also a virtual node's token is dropped, so each token
            // appears once, with the virtual nodes first.
            this.children = virtualNodes + children.filter { child -> virtualNodes.none { it.nodeToken == child.nodeToken } }
            root = manager.findTreeRoot(spaceId)
        }
    }

    /** Replaces the cached tree of [node] with [snapshot]; a snapshot without nodes changes nothing. */
    fun save(node: VirtualNode, snapshot: EldeVikSnapshot) {
        val children = snapshot.children
        if (children.isNullOrEmpty()) return
        // The root's spaceId is overwritten with the node's, so the root is stored under the
        // virtual space even when the snapshot brought none.
        val root = snapshot.root ?: SpaceCacheEntity()
        root.spaceId = node.spaceId
        manager.deleteNodesByToken(node.spaceId)
        manager.saveNodes(children)
        manager.insertTreeRoot(root)
    }

    /** Caches [node] as a virtual root with no children. */
    fun saveEmpty(node: VirtualNode) {
        val rootNode = WikiRelationFactory.createTreeNode(node).apply { has_child = false }
        manager.deleteNodesByToken(node.spaceId)
        manager.saveNodes(listOf(EldeVikMapper.toEntity(rootNode, emptyList())))
    }

    fun deleteBySpaceId(spaceId: String) {
        manager.deleteNodesByToken(spaceId)
    }
}
