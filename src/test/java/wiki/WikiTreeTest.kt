/*
 * Builds a small wiki relation in memory and checks how the tree code treats it. PathResolver
 * turns a list of tokens into a cached target when a shortcut lies on the path, and falls back
 * otherwise. The two relation decorators fill an empty load with a virtual root, or record a root
 * token on loaded data. hasVisibleFirstLevel is checked against level, parent and the first token
 * of the permission code. Every test builds a fresh relation through relation(), so the tests
 * share no state.
 */
package wiki

import app.ui4.UserComponent
import com.bytedance.ee.bear.wikiv2.sidebar.home.ResultCode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.SpaceInfo
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.VirtualNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.EldeVikItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wiki.sharetree.ShareRelationDecoration2
import wiki.sidebar.relation.RelationDecorationTwo
import wiki.tree.check.hasVisibleFirstLevel
import wiki.tree.path.PathList
import wiki.tree.path.PathQuery
import wiki.tree.path.PathResolver
import wiki.tree.path.ResolveResult

/** The wiki tree: resolving a path to a node, the sidebar decorators and the first-level checks. */
@RunWith(RobolectricTestRunner::class)
class WikiTreeTest {
    /**
     * The title is the token itself. A non-null origin is what makes relation() treat s as leading
     * to o.
     */
    private fun node(token: String, origin: String? = null) = TreeNode().apply {
        wiki_token = token
        title = token
        origin_wiki_token = origin
    }

    /** root -> s (a shortcut to o) -> t */
    private fun relation() = WikiRelation().apply {
        // The resolver accepts only a relation whose pathResolveResult is 1 and whose space id
        // matches the query's "space". pathsThatDoNotHoldFallBack changes each of these in turn to
        // get a fallback.
        pathResolveResult = 1
        space = SpaceInfo().apply { space_id = "space" }
        tree.root_token = "root"
        // o is never put into nodes. The only way to reach t is through s, whose children are
        // listed under its origin o in child_map.
        listOf(node("root"), node("s", origin = "o"), node("t")).forEach { tree.nodes[it.wiki_token] = it }
        tree.child_map["root"] = listOf("s")
        tree.child_map["o"] = listOf("t")
    }

    /**
     * The query's target token is the last path element, so resolve(r, "root", "s", "t") asks for
     * t by way of root/s/t. An empty path would throw on path.last().
     */
    private fun resolve(relation: WikiRelation, vararg path: String) =
        PathResolver.resolve(relation, PathList(path.toList()), PathQuery("space", 1, path.last(), "src"), UserComponent())

    @Test
    fun aPathThroughAShortcutResolvesToItsTarget() {
        // The target uid is the tokens joined by "/". The target keeps level 2 and code "s,t",
        // which are the two tokens after root, and the node for s on the path is left expanded.
        val result = resolve(relation(), "root", "s", "t") as ResolveResult.Success
        assertEquals("root/s/t", result.targetUid)
        val target = result.workspace.cache.get("root/s/t")!!
        assertEquals(2, target.permissionLevel)
        assertEquals("s,t", target.permissionCode)
        assertTrue(result.workspace.cache.get("root/s")!!.isExpanded)
    }

    @Test
    fun pathsThatDoNotHoldFallBack() {
        // No shortcut on the path.
        val plain = relation().apply { tree.nodes["s"] = node("s"); tree.child_map["s"] = listOf("t") }
        assertEquals(ResolveResult.Fallback(false), resolve(plain, "root", "s", "t"))
        // A hop that is not a listed child.
        assertEquals(ResolveResult.Fallback(false), resolve(relation().apply { tree.child_map["o"] = listOf() }, "root", "s", "t"))
        // Another space, or no resolved path.
        assertEquals(ResolveResult.Fallback(false), resolve(relation().apply { space.space_id = "other" }, "root", "s", "t"))
        assertEquals(ResolveResult.Fallback(false), resolve(relation().apply { pathResolveResult = 0 }, "root", "s", "t"))
        // extractPaths returns null for a relation built only from nodes and child maps.
        assertEquals(null, PathResolver.extractPaths(relation()))
    }

    @Test
    fun anEmptyLoadGetsAChildlessVirtualRoot() {
        val empty = WikiRelation()
        // An empty relation decorated with DEC1 gets the space's virtual root. That root has no
        // children but does have an empty child list, and the token passed in is kept as
        // spaceRootToken.
        RelationDecorationTwo(ResultCode.DEC1).decorate("space-root", empty)
        val root = VirtualNode.TITLE_ROOT_SPACE.rootToken
        assertEquals(root, empty.tree.root_token)
        assertFalse(empty.tree.nodes[root]!!.has_child)
        assertEquals(emptyList<String>(), empty.tree.child_map[root])
        assertEquals("space-root", empty.tree.spaceRootToken)

        // With data, or after an error, the relation stays as it is.
        val loaded = relation()
        // DECO keeps all three loaded nodes and only records share-root as shared_root_token.
        ShareRelationDecoration2(ResultCode.DECO).decorate("share-root", loaded)
        assertEquals(3, loaded.tree.nodes.size)
        assertEquals("share-root", loaded.tree.shared_root_token)
    }

    @Test
    fun aFirstLevelNodeUnderTheCloudDocumentsIsVisible() {
        val top = VirtualNode.TOP_CLOUD_DOCUMENT.rootToken
        fun item(code: String, level: Int, parent: String) =
            EldeVikItem("uid", node("n").apply { parent_wiki_token = parent }, null, code, level)
        // Only this case passes: level 1, a parent other than the virtual top, and a permission
        // code that starts with the top's root token. Changing any one of the three gives false.
        assertTrue(hasVisibleFirstLevel(item("$top,n", 1, "p")))
        assertFalse(hasVisibleFirstLevel(item("$top,n", 2, "p")))
        assertFalse(hasVisibleFirstLevel(item("$top,n", 1, top)))
        assertFalse(hasVisibleFirstLevel(item("other,n", 1, "p")))
    }
}
