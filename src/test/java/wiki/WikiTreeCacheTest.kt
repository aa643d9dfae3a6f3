/*
 * Checks the tree-node DAO of WikiDatabase against an in-memory Room database, and
 * EldeVikIdSource, which reads page ids from the app's shared database instance. snapshot builds a
 * space root (name "S" plus the space, home title "home") holding the given nodes, and node builds
 * a row whose parentToken is the space. Tests replace trees per space, rebuild a snapshot, count
 * and look up rows, and delete by ids or by space.
 */
package wiki

import androidx.room.Room
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.db.WikiDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wiki.tree.EldeVikIdSource
import wiki.tree.cache.EldeVikNode
import wiki.tree.cache.EldeVikSnapshot
import wiki.tree.cache.SpaceCacheEntity

/** The cached wiki tree in the wiki database, and the page ids read from it. */
@RunWith(RobolectricTestRunner::class)
class WikiTreeCacheTest {
    /**
     * In memory, so each test starts empty; allowMainThreadQueries lets the DAO run synchronously
     * on the test thread, and close releases the database after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WikiDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    private fun node(space: String, token: String, obj: String = "o$token", children: String? = null) = EldeVikNode().apply {
        parentToken = space
        nodeToken = token
        objToken = obj
        title = "T$token"
        relationToken = children
    }

    private fun snapshot(space: String, vararg nodes: EldeVikNode) = EldeVikSnapshot().apply {
        root = SpaceCacheEntity().apply { spaceId = space; spaceName = "S$space"; homeTitle = "home" }
        children = nodes.toMutableList()
    }

    @Test
    fun aTreeIsReplacedPerSpaceAndItsTokensAreThePageIds() {
        val tree = db.treeNodeDao()
        // s1 is written twice; the second write drops b and leaves s2 untouched.
        tree.replaceTree(snapshot("s1", node("s1", "a", children = "b"), node("s1", "b")))
        tree.replaceTree(snapshot("s2", node("s2", "c")))
        tree.replaceTree(snapshot("s1", node("s1", "a")))

        val cached = tree.buildTreeSnapshot("s1")
        assertEquals(listOf("a"), cached.children.map { it.nodeToken })
        assertEquals("home", cached.root.homeTitle)
        // listAllTokens spans spaces, giving a from s1 and c from s2.
        assertEquals(setOf("a", "c"), tree.listAllTokens().toSet())
        // Matches the row for c, whose space is s2 and whose obj token is "oc".
        assertTrue(tree.hasNode("s2", "oc"))
        assertFalse(tree.hasNode("b", null))
    }

    @Test
    fun thePageIdsAreTheTokensOfTheAppsTreeCache() {
        // Writes through WikiDatabase.getInstance, the app's database, not the in-memory one.
        val source: wiki.tree.WikiPageIdSource = EldeVikIdSource()
        WikiDatabase.getInstance().treeNodeDao().replaceTree(snapshot("s9", node("s9", "p1"), node("s9", "p2")))
        // containsAll, because the shared database may still hold rows written by other tests.
        assertTrue(source.pageIds.containsAll(listOf("p1", "p2")))
    }

    @Test
    fun anEmptyResponseKeepsTheCachedTree() {
        val tree = db.treeNodeDao()
        tree.replaceTree(snapshot("s1", node("s1", "a")))
        // Replacing with an empty snapshot keeps the earlier row, so the count stays at 1.
        tree.replaceTree(snapshot("s1"))
        assertEquals(1, tree.countNodes())
    }

    @Test
    fun replacingANodeRewritesItWithTheListedChildren() {
        val tree = db.treeNodeDao()
        tree.replaceTree(snapshot("s1", node("s1", "root", children = "a,b"), node("s1", "a"), node("s1", "b")))
        // The root is rewritten to list only a, and b is written again with parent s1.
        tree.replaceNodeAndChildren(node("s1", "root", children = "a"), listOf(node("s1", "b")))
        assertEquals("s1", tree.findNodeByToken("b").parentToken)
        assertEquals("a", tree.findNodeByToken("root").relationToken)

        // Swaps the listed a row for x under s1 and a.
        tree.replaceListRefs("s1", "a", listOf(node("s1", "a")), listOf(node("s1", "x")))
        // Returns the number of rows removed; the unknown id zz adds nothing to it.
        assertEquals(1, tree.deleteRefsByIds("s1", listOf("a", "zz")))
        // All remaining rows are in s1, so clearing by that token leaves the table empty.
        tree.clearByWikiToken("s1")
        assertEquals(0, tree.countNodes())
    }
}
