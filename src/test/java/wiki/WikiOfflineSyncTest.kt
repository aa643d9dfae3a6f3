/*
 * Checks, under Robolectric, the OfflineSyncHandler that the app registers in the global Koin
 * context, and EldeVikMapper's conversion between a WikiRelation and its cache model. node builds
 * a cached row in space "s1" whose relationToken lists child tokens separated by commas. offline
 * builds the snapshot of a new document "new" under a chosen parent. The handler tests seed the
 * shared WikiDatabase tree, call the handler, then read the tree back to see where the document
 * went. handleSyncedDoc's output is read from EldeVikObserver's live data after the main looper is
 * drained.
 */
package wiki

import com.bytedance.ee.bear.contract.offline.OfflineDoc
import com.bytedance.ee.bear.contract.route.parcelable.OfflineSyncHandler
import com.bytedance.ee.bear.contract.route.parcelable.WikiSnapshot
import com.bytedance.ee.bear.wikiv2.wikitreev2.EldeVikObserver
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.db.WikiDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import wiki.tree.cache.EldeVikMapper
import wiki.tree.cache.EldeVikNode
import wiki.tree.cache.EldeVikSnapshot
import wiki.tree.cache.SpaceCacheEntity

/** The offline sync's handler for the wiki (registered at the start) and the tree cache's mapping. */
@RunWith(RobolectricTestRunner::class)
class WikiOfflineSyncTest {
    /**
     * Cached row in space s1 with obj token "o" plus the token; children is the comma-separated
     * child list, empty for a leaf.
     */
    private fun node(token: String, children: String = "") = EldeVikNode().apply {
        parentToken = "s1"
        nodeToken = token
        objToken = "o$token"
        relationToken = children
    }

    /**
     * Offline snapshot of document "new" (obj "onew", title "Draft") whose parent is the given
     * token.
     */
    private fun offline(parent: String) = WikiSnapshot.Builder().spaceId("s1").wikiToken("new")
        .parentWikiToken(parent).objToken("onew").objType(22).title("Draft").build()

    // Job: a document made offline goes into the cached tree under its cached parent, and only there.
    @Test
    fun anOfflineDocumentJoinsItsCachedParent() {
        // Taken from the app's own global Koin context, not from a test module.
        val handler = GlobalContext.get().get<OfflineSyncHandler>()
        val tree = WikiDatabase.getInstance().treeNodeDao()
        // Seeds the cache: p has child a, while a and q are leaves.
        tree.replaceTree(EldeVikSnapshot().apply {
            root = SpaceCacheEntity().apply { spaceId = "s1" }
            children = mutableListOf(node("p", "a"), node("a"), node("q"))
        })

        // A parent that is not cached is refused, and nothing is inserted.
        assertFalse(handler.canHandle(offline("missing")))
        assertNull(tree.findNodeByToken("new"))

        assertTrue(handler.canHandle(offline("p")))
        // The new token is appended after the existing children, separated by a comma.
        assertEquals("a,new", tree.findNodeByToken("p").relationToken)
        val added = tree.findNodeByToken("new")
        // The inserted row keeps its parent token in iconInfo and its own token in ownerName.
        assertEquals("p", added.iconInfo)
        assertEquals("new", added.ownerName)

        assertTrue(handler.canHandle(offline("q")))
        // A parent without children gets "new" as its only child, with no leading comma.
        assertEquals("new", tree.findNodeByToken("q").relationToken)
    }

    // A synced document reaches the open trees only with its wiki info and placeholder token whole.
    @Test
    fun aSyncedDocumentIsHandedOnOnlyWhenWhole() {
        val handler = GlobalContext.get().get<OfflineSyncHandler>()
        val info = TreeNode().apply { space_id = "s1"; wiki_token = "w"; obj_token = "o"; parent_wiki_token = "p" }
        // A document with no tree info, or with info lacking the obj token and parent, is refused.
        assertFalse(handler.handleSyncedDoc(OfflineDoc("fake", null)))
        assertFalse(handler.handleSyncedDoc(OfflineDoc("fake", TreeNode().apply { space_id = "s1"; wiki_token = "w" })))
        assertTrue(handler.handleSyncedDoc(OfflineDoc("fake", info)))
        // The node is handed on through the main looper, so the looper is drained before the live
        // data is read.
        shadowOf(Looper.getMainLooper()).idle()
        val sent = EldeVikObserver.nodeInfoLiveData.value!!
        assertEquals("fake", sent.fakeToken)
        // The title arrives empty because the tree info had none, and the wiki token is carried as
        // origin_wiki_token.
        assertEquals("", sent.treeNode.title)
        assertEquals("w", sent.treeNode.origin_wiki_token)

        // An empty URL is not a wiki URL; a URL whose path starts with /wiki/ is.
        assertFalse(handler.isWikiUrl(""))
        assertTrue(handler.isWikiUrl("https://example.test/wiki/w"))
    }

    // The cache keeps each node's children and the space, and gives them back rooted where asked;
    // a root it does not hold gives an invalid relation.
    @Test
    fun theTreeCacheGivesBackTheRelationRootedWhereAsked() {
        val relation = WikiRelation().apply {
            tree.root_token = "r"
            tree.nodes["r"] = TreeNode().apply { wiki_token = "r"; space_id = "s1"; title = "Root" }
            tree.nodes["c"] = TreeNode().apply { wiki_token = "c"; space_id = "s1"; parent_wiki_token = "r" }
            tree.child_map["r"] = listOf("c")
            space = com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.SpaceInfo().apply { space_id = "s1"; space_name = "Team" }
        }
        // toCacheModel stores each node's children as that node's relationToken, here "c" for r.
        val cached = EldeVikMapper.toCacheModel(relation)
        assertEquals("c", cached.children!!.first { it.nodeToken == "r" }.relationToken)

        // Rooted at r, the rebuilt relation is marked fromCache, lists r's children as the root
        // list and restores each child's parent token.
        val back = EldeVikMapper.fromCacheModel(cached, "r")
        assertTrue(back.fromCache)
        assertEquals(listOf("c"), back.tree.root_list)
        assertEquals("r", back.tree.nodes["c"]!!.parent_wiki_token)
        assertEquals("Team", back.space.space_name)

        // A root the cache does not hold gives an invalid relation, and a node without children
        // gives null rather than an empty list.
        assertFalse(EldeVikMapper.fromCacheModel(cached, "elsewhere").isValid)
        assertNull(EldeVikMapper.parseChildTokens(node("leaf")))
    }
}
