/*
 * Runs the wiki Room database in memory to check the route DAO and the space-list DAO. Routes are
 * replaced by a key that depends on whether the route is in a space, and are read newest first by
 * access time. Space lists are grouped by a number plus two strings, and each group is replaced as
 * a whole.
 */
package wiki

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.bytedance.ee.bear.contract.route.parcelable.WikiInfo
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.db.WikiDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wiki.tree.cache.MiviTro2
import wiki.tree.cache.toEntity

/** The wiki's local cache: recently opened routes and the cached space lists. */
@RunWith(RobolectricTestRunner::class)
class WikiCacheTest {
    /**
     * allowMainThreadQueries lets the DAO calls run directly on the test thread. Each test
     * instance gets a fresh in-memory database, so tests share no rows.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WikiDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Builds a route from WikiInfo and then overrides its access time, which sets the read order.
     */
    private fun route(wiki: String, obj: String, inSpace: Boolean, time: Long) =
        toEntity(WikiInfo(wiki, obj, 22, inSpace, "log")).apply { accessTime = time }

    @Test
    fun routesReplaceByTheirKeyAndComeNewestFirst() {
        val routes = db.routeDao()
        routes.replaceRoute(route("w1", "o1", true, 1))
        routes.replaceRoute(route("w1", "o2", true, 3)) // same wiki token in a space: replaces
        routes.replaceRoute(route("w2", "o3", false, 2))
        routes.replaceRoute(route("w3", "o3", false, 4)) // same object outside a space: replaces
        routes.replaceRoute(route("w4", "o4", false, 0))

        // Left after the replacements: w1/o2 at time 3, w3/o3 at 4 and w4/o4 at 0. Newest first
        // with a limit of 2 gives w3, then w1.
        val recent = routes.findRecentRoutes(2)
        assertEquals(listOf("w3", "w1"), recent.map { it.wikiToken })
        assertEquals("o2", recent[1].objToken)
        // A limit of -1 returns every row, here three.
        assertEquals(3, routes.findRecentRoutes(-1).size)

        // This route matches w3 by its object o3 and w4 by its wiki token, so both rows go and
        // only w1 is left.
        routes.deleteByRoute(route("w4", "o3", false, 0))
        assertEquals(listOf("w1"), routes.findRecentRoutes(10).map { it.wikiToken })
        // deleteAllRoutes returns how many rows it removed, here the one left.
        assertEquals(1, routes.deleteAllRoutes())
    }

    /**
     * Builds a space row whose name comes from its id, unstarred unless asked.
     */
    private fun space(id: String, star: Boolean = false) = MiviTro2().apply {
        spaceId = id
        spaceName = "Space $id"
        isStar = star
    }

    @Test
    fun aSpaceListIsReplacedWithoutTouchingOtherLists() {
        val spaces = db.spaceListDao()
        // Trace: group 1 becomes [a, b]. Group 2 is replaced with [b], and then insert adds c, so
        // group 2 holds [b, c].
        spaces.replaceSpaceList(listOf(space("a"), space("b")), 1, "t", "c")
        spaces.replaceSpaceList(listOf(space("b")), 2, "t", "c")
        spaces.insertSpaceList(listOf(space("c")), 2, "t", "c")

        // Replacing group 1 again leaves only a starred a; group 2 is untouched.
        spaces.replaceSpaceList(listOf(space("a", star = true)), 1, "t", "c")
        // updateStar goes by space id alone, and b now lives only in group 2, where it turns
        // starred.
        spaces.updateStar("b", true)

        assertEquals(listOf("a"), spaces.findSpaces(1, "t", "c").map { it.spaceId })
        assertEquals(true, spaces.findSpaces(1, "t", "c")[0].isStar)
        assertEquals(listOf("b" to true, "c" to false), spaces.findSpaces(2, "t", "c").map { it.spaceId to it.isStar })

        // clearAll empties every group, not only one.
        spaces.clearAll()
        assertEquals(0, spaces.findSpaces(2, "t", "c").size)
    }
}
