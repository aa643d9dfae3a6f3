/*
 * Pairs the relation the server sent with a cache of rows built from it. buildPathNodes walks a
 * token path through the relation's node map, reusing or making rows in the cache, and may expand
 * the rows along the way.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model

import app.ui4.UserComponent
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.EldeVikCache
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiTokenUtils

/**
 * The shown tree of one space for one user: the relation the server sent and the rows built from
 * it, kept in the cache by uid.
 */
class EldeVikWorkspace(
    val relation: WikiRelation,
    val cache: EldeVikCache,
    val userComponent: UserComponent,
) {
    /**
     * Builds the rows along a path of tokens from the root, each under the one before; with
     * expand, every row but the last is expanded so the target shows. Gives the target's uid, or
     * "" when a token of the path is not in the tree.
     */
    fun buildPathNodes(paths: List<String>, expand: Boolean): String? {
        // A relation with no tree or no node map gives "", the same result as a token missing from
        // the path.
        val nodes = relation.tree?.nodes ?: return ""
        var parentUid: String? = null
        val codes = ArrayList<String>()
        paths.forEachIndexed { level, token ->
            val node = nodes[token] ?: return ""
            // For the path [r, a, b] the uids are "r", "r/a" and "r/a/b". The same node reached
            // through another path therefore gets another row.
            val uid = if (parentUid == null) token else "$parentUid/$token"
            // The root adds no code. Level 1 gets "a" and level 2 gets "a" and "b" joined by
            // SEPARATOR, so the root's children start the code.
            if (level > 0) codes.add(token)
            // A row already in the cache under this uid is reused as it stands, and its code and
            // level are not built again.
            val item = cache.get(uid) ?: EldeVikItem(
                uid, node, parentUid, codes.joinToString(WikiTokenUtils.SEPARATOR), level
            ).also { cache.put(it) }
            // The last row keeps its flag. With expand false, no flag is cleared either.
            if (expand && level < paths.size - 1) item.isExpanded = true
            parentUid = uid
        }
        // An empty path leaves parentUid null, so the result is "".
        return parentUid ?: ""
    }
}
