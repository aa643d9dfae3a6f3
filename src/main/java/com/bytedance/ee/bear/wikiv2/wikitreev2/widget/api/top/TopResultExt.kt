/*
 * Converts a SidebarListInfo or a spaces answer into a WikiRelation rooted at a VirtualNode's
 * token. Every kept node becomes a key in tree.nodes, and its token is listed in order in
 * child_map under that root token. The option flags are bits that can be combined: WITH_ROOT_NODE
 * or WITH_TOTAL_NODE gives 5.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.top

import com.bytedance.ee.bear.list.dto.Document
import com.bytedance.ee.bear.wikiv2.home2.model.WikiSpacesResp
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.VirtualNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiNodeTypes
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation

/**
 * Turns the sidebar's list answers into wiki trees hung under a virtual root, so the sidebar shows
 * them like any space's tree.
 */
object TopResultExt {
    /** Puts the virtual root's own node into the tree. */
    const val WITH_ROOT_NODE = 1

    /** Attaches to each listed node the Space document it stands for. */
    const val WITH_SPACE_ENTITIES = 2

    /** Ends the list with the "see all" node when the server has more than this page. */
    const val WITH_TOTAL_NODE = 4

    @JvmStatic
    fun entityToDocument(entity: SpaceEntity): Document = Document().apply {
        // Null entity fields become "", so the Document never holds null strings; obj_type is
        // copied as is.
        token = entity.obj_token ?: ""
        type = entity.obj_type
        title = entity.title ?: ""
        url = entity.url ?: ""
    }

    /** The listed nodes as the children of [root], in the list's order; [options] holds the flags above. */
    @JvmStatic
    fun buildSidebarRelation(info: SidebarListInfo, root: VirtualNode, total: VirtualNode, options: Int): WikiRelation {
        val spaces = info.entities?.space.orEmpty()
        // Nodes with no wiki_token are dropped first, since they could not be map keys. The kept
        // nodes of info are changed in place to point at the virtual root.
        val children = info.nodeList.orEmpty().filter { !it.wiki_token.isNullOrEmpty() }.onEach { node ->
            node.parent_wiki_token = root.rootToken
            // Entities are looked up by the node's obj_token; a node without a match stays a plain
            // wiki node.
            if (options and WITH_SPACE_ENTITIES != 0) {
                spaces[node.obj_token]?.let {
                    node.isSpaceDocument = true
                    node.spaceDocumentEntity = it
                }
            }
        }.toMutableList()
        // The see-all node is added only when the flag is set and the server has more. For
        // example, options 4 with hasMore false adds nothing.
        if (options and WITH_TOTAL_NODE != 0 && info.hasMore) {
            children.add(WikiRelationFactory.createTreeNode(total).apply {
                parent_wiki_token = root.rootToken
                // Overrides the factory's has_child true, so the see-all node shows as a leaf.
                has_child = false
            })
        }
        return relationUnder(root, children, options and WITH_ROOT_NODE != 0)
    }

    /** The first [limit] spaces of the answer, each as a top-level node leading to its own tree. */
    @JvmStatic
    fun buildSpacesRelation(resp: WikiSpacesResp, root: VirtualNode, limit: Int): WikiRelation {
        // take runs before the filter, so fewer than limit nodes can result when spaces lack
        // tokens, and a negative limit throws.
        val children = resp.spaces.take(limit).map { space ->
            TreeNode().apply {
                space_id = space.spaceId
                // A space with no root token is keyed by its space id instead.
                wiki_token = if (space.rootToken.isNullOrEmpty()) space.spaceId else space.rootToken
                title = space.spaceName
                iconInfo = space.iconInfo
                is_star = space.isStar
                wiki_node_type = WikiNodeTypes.ROOT
                parent_wiki_token = root.rootToken
                has_child = true
            }
        }.filter { !it.wiki_token.isNullOrEmpty() }
        return relationUnder(root, children, true)
    }

    private fun relationUnder(root: VirtualNode, children: List<TreeNode>, withRootNode: Boolean): WikiRelation {
        val relation = WikiRelation()
        val tree = relation.tree
        tree.root_token = root.rootToken
        if (withRootNode) {
            // The root is marked as having children only if at least one child survived the
            // filters.
            tree.nodes[root.rootToken] = WikiRelationFactory.createTreeNode(root).apply { has_child = children.isNotEmpty() }
        }
        // A duplicate wiki_token keeps the last node in nodes but appears twice in child_map.
        children.forEach { tree.nodes[it.wiki_token] = it }
        tree.child_map[root.rootToken] = children.map { it.wiki_token }
        return relation
    }
}
