/*
 * Covers the sidebar's shared tree (ShareTreeDataManager) and its starred spaces
 * (SpaceTreeDataManager), each loaded from the server and then from the cache. It also covers the
 * ActionTarget route into SelectorActivity and the home page mask component. A fake NetService
 * answers each path from the answers map, and a lambda that throws stands for a server or HTTP
 * error. Loads return a pair of decorator and relation. Across these tests, data gives
 * ResultCode.DECO, an empty list gives DEC1 and a failure gives DEC2 with an invalid relation. The
 * Koin module is loaded before each test and unloaded after.
 */
package wiki

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ui4.UserComponent
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.contract.route.parcelable.ActionTarget
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.wikiv2.home2.model.BradaLorRepositoryImpl
import com.bytedance.ee.bear.wikiv2.selector.SelectorActivity
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import com.bytedance.ee.bear.wikiv2.sidebar.home.ResultCode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.ShareListPuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.VirtualNode
import com.ss.android.lark.syvoria.interfaces.ISyvoRiaService
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AnsweringServer
import org.robolectric.Shadows.shadowOf
import params.NavigationParams
import wiki.mask.HomepageWikiMaskComponent
import wiki.mask.MaskComponent
import wiki.sharetree.ShareTreeDataManager
import wiki.sidebar.relation.SpaceTreeDataManager

/** The sidebar's shared and starred-space trees (server, then cache), the selector route target and the home page mask. */
@RunWith(RobolectricTestRunner::class)
class WikiSidebarTest {
    /** What the server answers each path with: a JSON body, or an error to throw. */
    private val answers = mutableMapOf<String, () -> String>()

    /**
     * getValue throws for a path with no entry, so any request a test did not expect fails the
     * test.
     */
    private val server = AnsweringServer { answers.getValue(it.url)() }
    private val modules = module { single<NetService> { server } }

    @Before
    fun start() = loadKoinModules(modules)

    @After
    fun stop() = unloadKoinModules(modules)

    /**
     * Wraps data in a success envelope with code 0.
     */
    private fun ok(data: JSONObject) = JSONObject().put("code", 0).put("data", data).toString()

    /**
     * A shared node whose other fields derive from its token: for "a", space_a, obj_a and title
     * "Ta".
     */
    private fun sharedNode(token: String) = JSONObject().put("wiki_token", token).put("space_id", "space_$token")
        .put("obj_token", "obj_$token").put("title", "T$token")

    /**
     * Virtual root tokens that the shared list and the starred spaces hang under.
     */
    private val shareRoot = VirtualNode.TITLE_ROOT_SHARE.rootToken
    private val spaceRoot = VirtualNode.TITLE_ROOT_SPACE.rootToken

    @Test
    fun theSharedTreeComesFromTheServerAndIsThenReadFromTheCache() {
        answers[ShareListPuller.PATH] = {
            ok(JSONObject().put("node_list", JSONArray().put(sharedNode("a")).put(sharedNode("b"))).put("has_more", true)
                .put("entities", JSONObject().put("space", JSONObject().put("obj_a", JSONObject().put("obj_token", "obj_a").put("title", "Doc a")))))
        }
        // blockingFirst waits for the first emission of the network load.
        val (decorator, relation) = ShareTreeDataManager.loadNetworkRelation(UserComponent()).blockingFirst()
        assertEquals(ResultCode.DECO, decorator.currentResultCode())
        // The nodes come in server order, and the list ends with the TITLE_TOTAL_SHARE virtual
        // node.
        assertEquals(listOf("a", "b", VirtualNode.TITLE_TOTAL_SHARE.rootToken), relation.tree.child_map[shareRoot])
        // Entities are matched by obj token: a has its entity "Doc a", while b has none and is not
        // a space document.
        assertEquals("Doc a", relation.tree.nodes["a"]!!.spaceDocumentEntity.title)
        assertFalse(relation.tree.nodes["b"]!!.isSpaceDocument)

        // The network load wrote the cache, so a cache read returns the root and both nodes with
        // their space ids.
        val (cachedDecorator, cached) = ShareTreeDataManager.loadCachedRelation(UserComponent()).blockingFirst()
        assertEquals(ResultCode.DECO, cachedDecorator.currentResultCode())
        assertEquals(shareRoot, cached.tree.root_token)
        assertTrue(cached.tree.nodes.keys.containsAll(listOf("a", "b")))
        assertEquals("space_a", cached.tree.nodes["a"]!!.space_id)
    }

    @Test
    fun anEmptyOrDeletedShareListLeavesNoSharedTree() {
        answers[ShareListPuller.PATH] = { ok(JSONObject().put("node_list", JSONArray().put(sharedNode("a")))) }
        // A first load caches a tree holding a, so the later steps show that cache being replaced.
        ShareTreeDataManager.loadNetworkRelation(UserComponent()).blockingFirst()

        // An empty list is cached as a childless root.
        answers[ShareListPuller.PATH] = { ok(JSONObject().put("node_list", JSONArray())) }
        val (emptyDecorator, empty) = ShareTreeDataManager.loadNetworkRelation(UserComponent()).blockingFirst()
        // An empty list gives DEC1, and the cache then holds only the root.
        assertEquals(ResultCode.DEC1, emptyDecorator.currentResultCode())
        val (_, cachedEmpty) = ShareTreeDataManager.loadCachedRelation(UserComponent()).blockingFirst()
        assertEquals(setOf(shareRoot), cachedEmpty.tree.nodes.keys)
        assertTrue(empty.tree.child_map[shareRoot]!!.isEmpty())

        // A deleted list clears the cache and falls back to an empty relation.
        answers[ShareListPuller.PATH] = { throw NetService.ServerErrorException(3, "deleted") }
        // A server error with code 3 gives DEC2 and an invalid relation.
        val (deletedDecorator, deleted) = ShareTreeDataManager.loadNetworkRelation(UserComponent()).blockingFirst()
        assertEquals(ResultCode.DEC2, deletedDecorator.currentResultCode())
        assertFalse(deleted.isValid)
        // Afterwards a cache read reports DEC1, so the earlier shared nodes are gone from the
        // cache.
        assertEquals(ResultCode.DEC1, ShareTreeDataManager.loadCachedRelation(UserComponent()).blockingFirst().first.currentResultCode())
    }

    /** The answer is written to the space list cache on the request's thread: off the main one, as the server's answers come. */
    private fun remoteSpaces() = SpaceTreeDataManager.loadFromRemote(UserComponent()).subscribeOn(Schedulers.io()).blockingFirst()

    @Test
    fun theStarredSpacesAreFetchedCachedAndHungUnderTheSpacesRoot() {
        // Two starred spaces: s1 with root token r1, and s2 with an empty root token.
        answers[BradaLorRepositoryImpl.STAR_SPACES_PATH] = {
            ok(JSONObject().put("spaces", JSONArray()
                .put(JSONObject().put("space_id", "s1").put("space_name", "One").put("root_token", "r1"))
                .put(JSONObject().put("space_id", "s2").put("space_name", "Two").put("root_token", ""))))
        }
        // Loaded through remoteSpaces, on an IO thread.
        val (decorator, relation) = remoteSpaces()
        assertEquals(ResultCode.DECO, decorator.currentResultCode())
        // A space without a root token is keyed by its id.
        assertEquals(listOf("r1", "s2"), relation.tree.child_map[spaceRoot])
        assertEquals("One", relation.tree.nodes["r1"]!!.title)

        // The cache read returns the same children in the same order.
        val (cachedDecorator, cached) = SpaceTreeDataManager.loadFromCache(UserComponent()).blockingFirst()
        assertEquals(ResultCode.DECO, cachedDecorator.currentResultCode())
        assertEquals(listOf("r1", "s2"), cached.tree.child_map[spaceRoot])
    }

    @Test
    fun aFailedOrEmptySpaceListGivesTheFallbackCodes() {
        answers[BradaLorRepositoryImpl.STAR_SPACES_PATH] = { ok(JSONObject().put("spaces", JSONArray())) }
        // An empty space list gives DEC1.
        assertEquals(ResultCode.DEC1, remoteSpaces().first.currentResultCode())

        // An HTTP 503 error gives DEC2 and an invalid relation.
        answers[BradaLorRepositoryImpl.STAR_SPACES_PATH] = { throw NetService.HttpErrorException(503, "down") }
        val (decorator, relation) = remoteSpaces()
        assertEquals(ResultCode.DEC2, decorator.currentResultCode())
        assertFalse(relation.isValid)
    }

    @Test
    fun theWikiRouteTargetOpensTheSelectorWithTheWikiBean() {
        // The route target that the app registers in the global Koin context.
        val target = GlobalContext.get().get<ActionTarget>()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bean = WikiSelectorBean().apply { setWikiToken("w1") }
        // The trigger location "wiki_tree" should reach the started intent as the trigger_location
        // extra.
        target.showSelectorInContext(host, SelectorConfig(), NavigationParams(triggerLocation = "wiki_tree"), null, bean)

        // Robolectric records the started intent instead of launching it, so its component and
        // extras can be read.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(SelectorActivity::class.java.name, started.component!!.className)
        assertEquals("wiki_tree", started.getStringExtra("trigger_location"))
        assertNotNull(started.getParcelableExtra<WikiSelectorBean>("extra_wiki_bean"))
    }

    /**
     * Feature-gate stub that answers every key with the same value and lists no gates for any
     * user.
     */
    private class Gates(private val on: Boolean) : ISyvoRiaService {
        override fun isEnable(key: String) = on
        override fun isEnable(key: String, defaultValue: Boolean) = on
        override fun isCurrentEnable(key: String) = on
        override fun allFg(userId: String) = emptyList<String>()
    }

    @Test
    fun theHomePageMaskShowsOnlyWhileTheWikiFeedGateIsOn() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The same steps run with the gate on and then off, each time with a new mask.
        listOf(true, false).forEach { on ->
            val mask = HomepageWikiMaskComponent(Gates(on))
            val seen = mutableListOf<Boolean>()
            mask.addListener { seen.add(it) }
            val view = mask.createView(FrameLayout(host))
            // After refresh and a request to show, the mask view is visible only when the gate is
            // on, and the listener hears the gate's value exactly once.
            mask.onRefresh()
            mask.notifyMaskVisible(true)
            assertEquals(if (on) android.view.View.VISIBLE else android.view.View.GONE, view.findViewById<android.view.View>(com.ss.android.lark.R.id.home_page_mask).visibility)
            assertEquals(listOf(on), seen)
            // The component registers itself under the MaskComponent key.
            assertSame(mask, mask.getComponents()[MaskComponent::class.java])
        }
    }
}
