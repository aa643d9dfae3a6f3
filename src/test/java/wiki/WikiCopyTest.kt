/*
 * Exercises copying a wiki node within wiki against a fake server registered in Koin. Three entry
 * points are driven: a picker screen, a command run from a bare fragment, and the view model
 * directly. The server records every request and answers a node lookup with a parent token. It
 * answers a copy with a new node that echoes the sent title, and can be set to fail the lookup or
 * refuse the copy. Tests read the last copy request's JSON body to check parent, title and space
 * fields.
 */
package wiki

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import app.docs2.DocType2
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.CopyNodePuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.GetNodePuller
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testsupport.AnsweringServer
import wiki.applydelete.ApplyDeleteWikiParser
import wiki.copy.WikiMakeCopyFragment
import wiki.copy.MakeCopyViewModel
import wiki.copy.WikiCopy2WikiVMInitParams
import wiki.copy.WikiCopy2WikiCommandInitParams
import wiki.copy.WikiMakeCopyToWikiCommand

/** Copying a wiki node: the parent it goes under, the copy's title, and the apply-delete error's context. */
@RunWith(RobolectricTestRunner::class)
class WikiCopyTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * Every request in the order sent; tests read URLs and the last copy body from here.
     */
    private val sent = mutableListOf<NetService.NetRequest>()
    /**
     * When set, the node lookup throws an HTTP 503 error instead of answering.
     */
    private var failNodeLookup = false
    /**
     * Code placed only in copy answers; a non-zero value turns the copy into a refusal with the
     * message "Copy refused".
     */
    private var copyError = 0

    /** A server that answers a node lookup with the node's parent and a copy with the new node. */
    private val server = AnsweringServer { request ->
        sent.add(request)
        // The lookup failure is thrown before any answer is built, so it reaches the caller as an
        // HTTP error.
        if (request.url == GetNodePuller.PATH && failNodeLookup) throw NetService.HttpErrorException(503, "down")
        // A lookup answers with node src and its parent srcParent. Any other request answers with
        // node copy1, whose title is read back from the request body.
        val node = if (request.url == GetNodePuller.PATH) JSONObject().put("wiki_token", "src").put("parent_wiki_token", "srcParent")
        else JSONObject().put("wiki_token", "copy1").put("title", JSONObject(request.body).getString("title"))
        // Every answer carries the same message, which matters only when the code is non-zero.
        JSONObject().put("code", if (request.url == CopyNodePuller.PATH) copyError else 0).put("msg", "Copy refused")
            .put("data", JSONObject().put("node", node)).toString()
    }
    /**
     * NetService resolves to the fake server for as long as this module is loaded.
     */
    private val modules = module { single<NetService> { server } }

    /**
     * Loaded before and unloaded after each test, so the fake server does not leak into other
     * tests.
     */
    @Before
    fun start() = loadKoinModules(modules)

    @After
    fun stop() = unloadKoinModules(modules)

    /**
     * Runs the view model's copy from src in space1 into space2 and blocks until the first node is
     * emitted.
     */
    private fun copy(title: String, type: Int, srcParent: String, destParent: String) =
        MakeCopyViewModel().makeCopy(WikiCopy2WikiVMInitParams(context, "src", type, "space1", srcParent, title, "space2", destParent))
            .blockingFirst()

    /**
     * Body of the latest copy request; last throws if no copy was sent.
     */
    private fun copyBody() = JSONObject(sent.last { it.url == CopyNodePuller.PATH }.body)

    @Test
    fun copyPickerCopiesIntoThePickedNodeAndClosesWithTheNewNode() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Idling the main looper lets the opened fragment attach before it is looked up.
        activity.open(Screens.find("WikiMakeCopyFragment")!!)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WikiMakeCopyFragment>().single()
        val treeView = fragment.getTreeCtrlView()!!
        // A two-node tree: root "Team wiki" with a single child "Notes". Child 1 of the tree view
        // is clicked below to pick the child.
        treeView.setRelation(WikiRelation().apply {
            tree.root_token = "root"
            tree.nodes["root"] = TreeNode().apply { wiki_token = "root"; title = "Team wiki" }
            tree.nodes["n"] = TreeNode().apply { wiki_token = "n"; title = "Notes" }
            tree.child_map["root"] = listOf("n")
        })
        // Nothing picked: no request.
        fragment.getOperateButton()!!.performClick()
        assertTrue(sent.none { it.url == CopyNodePuller.PATH })

        (treeView.getChildAt(1) as TextView).performClick()
        fragment.getOperateButton()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val body = copyBody()
        // The screen sends its own source token, src-node, and names the copy "Document (copy)".
        assertEquals("src-node", body.getString("wiki_token"))
        assertEquals("n", body.getString("target_parent_token"))
        assertEquals("Document (copy)", body.getString("title"))
        // On success the screen finishes with RESULT_OK and hands back the new node under
        // tree_node.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("copy1", shadowOf(activity).resultIntent.getParcelableExtra<TreeNode>("tree_node")!!.wiki_token)
    }

    @Test
    fun aRefusedCopyFromAPickerWithoutAConfigSaysWhy() {
        // A non-zero copy code makes the server refuse the copy.
        copyError = 4001
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // A plain fragment with empty arguments, so the command runs without any picker config.
        val fragment = Fragment().apply { arguments = Bundle() }
        activity.supportFragmentManager.beginTransaction().add(fragment, "copy").commitNow()
        WikiMakeCopyToWikiCommand(WikiCopy2WikiCommandInitParams(fragment, fragment.arguments, "src", DocType2.DOC.value,
            "space1", "p", "Plan", "dest", "space2", "Wiki", null, null, 0, false, null)).execute()
        // The refusal is shown only after posted main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle()
        // The server's message must appear exactly once in the window's view tree.
        val shown = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Copy refused", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, shown.size)
    }

    @Test
    fun aFileIsCopiedUnderTheChosenParentKeepingItsExtension() {
        // With a destination parent given, no lookup is sent; only the copy goes out.
        val node = copy("report.pdf", DocType2.FILE.value, "p", "dest")
        assertEquals("copy1", node.wiki_token)
        assertEquals(listOf(CopyNodePuller.PATH), sent.map { it.url })
        val body = copyBody()
        // For a file the suffix goes before the extension: "report.pdf" becomes "report
        // (copy).pdf".
        assertEquals("report (copy).pdf", body.getString("title"))
        assertEquals("dest", body.getString("target_parent_token"))
        assertEquals("space2", body.getString("target_space_id"))
    }

    @Test
    fun withoutAChosenParentTheSourceNodesParentIsAskedAndAnUntitledDocGetsItsDefaultName() {
        // With an empty destination parent, the source node is looked up first and its parent
        // srcParent becomes the target. An empty title becomes "Untitled document" before the
        // suffix is added.
        copy("", DocType2.DOC.value, "p", "")
        assertEquals(listOf(GetNodePuller.PATH, CopyNodePuller.PATH), sent.map { it.url })
        assertEquals("srcParent", copyBody().getString("target_parent_token"))
        assertEquals("Untitled document (copy)", copyBody().getString("title"))

        // The lookup failing falls back to the given (empty) parent; the copy is still asked.
        sent.clear()
        // From here on the lookup throws instead of answering.
        failNodeLookup = true
        copy("Plan", DocType2.DOC.value, "p", "")
        assertEquals("", copyBody().getString("target_parent_token"))
        assertEquals("Plan (copy)", copyBody().getString("title"))
    }

    @Test
    fun applyDeleteErrorsCarryTheirContextOthersPassUnchanged() {
        // An error with this code has the space id, token and delete-with-children flag merged
        // into its JSON data.
        val error = NetService.ServerErrorException(233525003, "owner only", "{\"code\":233525003}")
        ApplyDeleteWikiParser.attachApplyDeleteParams(error, "space1", "tok", true)
        val data = JSONObject(error.data)
        assertEquals("space1", data.getString("spaceId"))
        assertEquals("tok", data.getString("token"))
        assertTrue(data.getBoolean("isDeleteWithSub"))

        // Any other code is not an apply-delete error, and its data string is left exactly as
        // given.
        val other = NetService.ServerErrorException(4, "gone", "{}")
        assertFalse(ApplyDeleteWikiParser.isApplyDeleteError(other))
        ApplyDeleteWikiParser.attachApplyDeleteParams(other, "space1", "tok", true)
        assertEquals("{}", other.data)
    }
}
