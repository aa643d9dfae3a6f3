/*
 * Copies a WikiSnapshot field by field into a TreeNode, and builds the cached row from that
 * TreeNode. touch changes the snapshot in place, and the mappers copy the origin fields as they
 * stand, so touch must run first if those fields are to be filled.
 */
package app.wiki.extension

import android.text.TextUtils
import com.bytedance.ee.bear.contract.route.parcelable.WikiSnapshot
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import wiki.tree.cache.EldeVikMapper
import wiki.tree.cache.EldeVikNode

/** Turns a node the offline sync knows into the wiki tree's node and its cached row. */
object TreeNodeMapper {
    /** A node that is no shortcut is its own origin: empty origin tokens take the node's own. */
    @JvmStatic
    fun touch(snapshot: WikiSnapshot) {
        // TextUtils.isEmpty treats null and "" alike, so both take the node's own value: spaceId
        // "s1" with originSpaceId null becomes originSpaceId "s1".
        if (TextUtils.isEmpty(snapshot.originSpaceId)) {
            snapshot.originSpaceId = snapshot.spaceId
        }
        if (TextUtils.isEmpty(snapshot.originWikiToken)) {
            snapshot.originWikiToken = snapshot.wikiToken
        }
    }

    @JvmStatic
    fun toTreeNode(snapshot: WikiSnapshot): TreeNode = TreeNode().apply {
        space_id = snapshot.spaceId
        wiki_token = snapshot.wikiToken
        obj_token = snapshot.objToken
        obj_type = snapshot.objType
        title = snapshot.title
        parent_wiki_token = snapshot.parentWikiToken
        sort_id = snapshot.sortId
        wiki_node_type = snapshot.wikiNodeType
        origin_wiki_token = snapshot.originWikiToken
        origin_space_id = snapshot.originSpaceId
    }

    /** The cached row of a new leaf node: no children of its own yet. */
    @JvmStatic
    fun toNodeInfo(snapshot: WikiSnapshot): EldeVikNode = EldeVikMapper.toEntity(toTreeNode(snapshot), null)
}
