/*
 * Exercises moving a wiki node under Robolectric, both through the move picker screen and through
 * MoveToSpaceCommand, which moves a node out to a space folder. A fake server is registered as the
 * Koin NetService. It records every request in sent and answers by URL, and moveError and statuses
 * let a test force a refusal or a sequence of task states. start must run before any screen is
 * built, because it loads that module and reports a wifi network. stop unloads the module and
 * turns the move flag back off. Tests open a screen through a helper, confirm dialogs, drain the
 * main looper, then check the requests sent and what host recorded.
 */
package wiki

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui4.UserComponent
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.list.list.SpaceListManager
import com.bytedance.ee.bear.list.move.api.MoveApi
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderUserPermission
import com.bytedance.ee.bear.more.MoreManager
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.GetMoveNodeAuthorizedUserInfoPuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.GetNodePermPuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.MoveNodePuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.MoveToSpacePuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.MoveToSpaceStatusPuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view.EldeVikCtrlView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.syvoria.FlashFg
import command.CommandHost
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.AnsweringServer
import wiki.move.MoveToSpaceCommand
import wiki.move.WikiMoveFragment

/** Moving a wiki node: within the wiki from the move picker, and out of the wiki into a space folder. */
@RunWith(RobolectricTestRunner::class)
class WikiMoveTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * Every request the fake server receives, in arrival order; tests clear or filter it to check
     * which endpoints were hit and with what body.
     */
    private val sent = mutableListOf<NetService.NetRequest>()
    /**
     * Code returned only on the two move paths (MoveToSpacePuller and MoveNodePuller); zero makes
     * them succeed, anything else makes those answers refusals.
     */
    private var moveError = 0
    /**
     * Task states handed out one per status poll, front first; the default single done state lets
     * one poll finish the task.
     */
    private var statuses = mutableListOf(MoveToSpaceStatusPuller.MoveToSpaceStatus.MOVE_DONE.status)

    /** A server that lets the user create anywhere and move, with one approver, and finishes a move task as [statuses] say. */
    private val server = AnsweringServer { request ->
        sent.add(request)
        // Picks the data payload by request path; any other path gets an empty object.
        val data = when (request.url) {
            GetNodePermPuller.PATH -> JSONObject().put("can_create", true)
            GetMoveNodeAuthorizedUserInfoPuller.PATH -> JSONObject().put("authorized_users", JSONArray().put(JSONObject().put("id", "u1").put("name", "Ann")))
            MoveToSpacePuller.PATH -> JSONObject().put("task_id", "t1")
            // Each status poll consumes the front entry of statuses, so a queue of MOVING then
            // MOVE_DONE yields exactly two polls.
            MoveToSpaceStatusPuller.PATH -> JSONObject().put("status", statuses.removeAt(0)).put("obj_token", "obj9")
            else -> JSONObject()
        }
        // Every answer is wrapped as code, msg and data. Only the move paths carry moveError, so
        // in a refusal test the permission and approver lookups still get code 0.
        JSONObject().put("code", if (request.url == MoveToSpacePuller.PATH || request.url == MoveNodePuller.PATH) moveError else 0)
            .put("msg", "").put("data", data).toString()
    }
    /**
     * Makes the fake server the NetService resolved by the code under test; loaded in start and
     * unloaded in stop.
     */
    private val modules = module { single<NetService> { server } }
    /**
     * What the command host was asked to do, in order: request codes for started activities,
     * result codes for setResult, and -1 for finish.
     */
    private val results = mutableListOf<Int>()
    /**
     * Passed to MoveToSpaceCommand; it records instead of acting, so tests can tell a finish apart
     * from a set result by reading results.
     */
    private val host = object : CommandHost {
        override fun startActivityForResult(intent: Intent, requestCode: Int) { results.add(requestCode) }
        override fun setResult(intent: Intent, resultCode: Int) { results.add(resultCode) }
        override fun finish() { results.add(-1) }
    }

    @Before
    fun start() {
        // Loaded before each test so that screens and commands built afterwards resolve the fake
        // server.
        loadKoinModules(modules)
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network wifi transport in the shadow connectivity manager, so the code
        // under test sees a connection.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
        // The flag store outlives a single test, and one test switches this flag on, so it is
        // reset here to keep later tests on the flag-off path.
        FlashFg.getInstance().update(mapOf("ccm.wiki.move_space_folder" to false))
    }

    /**
     * Runs everything queued on the main looper; needed after launches and clicks because the
     * screens post their work there.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Presses the positive button of the most recently shown dialog, then drains the looper so
     * that the work it starts has run.
     */
    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Opens the move picker in the launcher and sets a two-node tree, root "Team wiki" with child
     * "n". It picks "n", presses the operate button and returns the activity and the fragment.
     */
    private fun openPicker(): Pair<LauncherActivity, WikiMoveFragment> {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        activity.open(Screens.find("WikiMoveFragment")!!)
        idle()
        // Drops the tree's own load requests, so that later checks see only what picking and
        // pressing caused.
        sent.clear() // the tree's own load
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WikiMoveFragment>().single()
        val treeView = fragment.requireView().findViewById<EldeVikCtrlView>(com.bytedance.ee.bear.wikiv2.R.id.wiki_tree_ctrl_view)
        // Set by hand, the tree view shows the root row first and then "Notes", which is why child
        // 1 is the row that is clicked.
        treeView.setRelation(WikiRelation().apply {
            tree.root_token = "root"
            tree.nodes["root"] = TreeNode().apply { wiki_token = "root"; title = "Team wiki" }
            tree.nodes["n"] = TreeNode().apply { wiki_token = "n"; title = "Notes" }
            tree.child_map["root"] = listOf("n")
        })
        (treeView.getChildAt(1) as TextView).performClick()
        fragment.requireView().findViewById<android.view.View>(com.bytedance.ee.bear.wikiv2.R.id.wiki_operate_button).performClick()
        idle()
        return activity to fragment
    }

    @Test
    fun thePickerHandsThePickedParentBackWhileMovingHereIsOff() {
        // The flag is off here, as stop leaves it, so the picker sends no request and only hands
        // the picked parent and the source back as its result.
        val (activity, _) = openPicker()
        assertTrue(sent.isEmpty())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("n", shadowOf(activity).resultIntent.getStringExtra("dest_token"))
        assertEquals("src-node", shadowOf(activity).resultIntent.getStringExtra("src_token"))
    }

    @Test
    fun thePickerMovesTheNodeUnderThePickedParentOnceConfirmed() {
        // With the flag on, the picker performs the move itself instead of returning the pick.
        FlashFg.getInstance().update(mapOf("ccm.wiki.move_space_folder" to true))
        val (activity, _) = openPicker()
        // Before confirmation only the create-permission check has gone out; the move waits for
        // the dialog.
        assertEquals(listOf(GetNodePermPuller.PATH), sent.map { it.url })
        confirmDialog()
        // After confirmation the move request is the last one sent, and its body names the picked
        // parent "n" as wiki_token.
        val body = JSONObject(sent.last().body)
        assertEquals(MoveNodePuller.PATH, sent.last().url)
        assertEquals("n", body.getString("wiki_token"))
        // A successful move sets result code 101 on the activity and finishes it.
        assertEquals(101, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    /** Runs the move in a screen of its own, which it returns. */
    private fun moveToSpace(bean: WikiSelectorBean, targetType: Int = 4, permission: ShareFolderUserPermission? = ShareFolderUserPermission(MoreManager.EDIT), ownerType: Int = 5): Activity {
        // The command needs a live activity and an attached fragment; an empty Fragment added
        // under the tag "host" serves as both.
        val fragment = Fragment()
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val args = Bundle().apply { putParcelable("extra_wiki_bean", bean) }
        // The defaults (target type 4, owner type 5, edit permission on "folder1") pass the
        // command's pre-checks, and tests change them to provoke refusals.
        MoveToSpaceCommand(activity, fragment, permission, "folder1", "Folder", targetType, ownerType, false, 0, args, host, UserComponent())
            .execute()
        // Draining here lets the command's dialog or message appear before the caller looks for
        // it.
        idle()
        return activity
    }

    /** The texts the screen shows (its toasts among them). */
    private fun texts(activity: Activity): List<String> {
        // Collects the text of every TextView in the window, so that messages shown by the command
        // can be searched for.
        val found = mutableListOf<String>()
        fun walk(view: android.view.View) {
            if (view is TextView) found.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Walks depth first from the decor view, so the texts come back in view-tree order.
        walk(activity.window.decorView)
        return found
    }

    /**
     * A page "Plan" with token w1 in space1; canMove sets the node permission that decides between
     * a direct move and an approval request.
     */
    private fun page(canMove: Boolean) = WikiSelectorBean().apply {
        wikiToken = "w1"; spaceId = "space1"; title = "Plan"
        perm = WikiSelectorBean.NodePerm().apply { can_move = canMove }
    }

    @Test
    fun aPageMovesToMySpaceOnceConfirmedAndTheTaskIsPolledUntilDone() {
        val moved = mutableListOf<String>()
        // Records each move the space list is told about as token>parent; the expected "w1>" means
        // the parent reported is empty.
        SpaceListManager.getInstance().addMoveListener { token, parent -> moved.add("$token>$parent") }
        // The first poll reports MOVING and the second MOVE_DONE, so the command has to poll
        // twice.
        statuses = mutableListOf(MoveToSpaceStatusPuller.MoveToSpaceStatus.MOVING.status, MoveToSpaceStatusPuller.MoveToSpaceStatus.MOVE_DONE.status)
        moveToSpace(page(canMove = true))
        confirmDialog()
        // The move-to-space request is sent exactly once and carries no_parent set to true.
        assertEquals(JSONObject(sent.single { it.url == MoveToSpacePuller.PATH }.body).getBoolean("no_parent"), true)
        // Polling runs off the main thread with delays, so the test waits up to 5000 ms, sleeping
        // 50 ms and draining the looper each round, until host records something.
        val deadline = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) { Thread.sleep(50); idle() }
        // The finished task produces one setResult with code 102 and no finish.
        assertEquals(listOf(102), results)
        assertEquals(2, sent.count { it.url == MoveToSpaceStatusPuller.PATH })
        assertEquals(listOf("w1>"), moved)
    }

    @Test
    fun withoutTheRightToMoveTheApproverIsAskedAndTheSentRequestClosesThePicker() {
        // Without can_move, confirming the first dialog leads to an approver lookup instead of a
        // move.
        moveToSpace(page(canMove = false))
        confirmDialog()
        assertTrue(sent.any { it.url == GetMoveNodeAuthorizedUserInfoPuller.PATH })
        // The second dialog sends the approval request; its approver is u1, the only user the
        // server lists.
        confirmDialog()
        assertEquals("u1", JSONObject(sent.last { it.url == MoveApi.APPLY_PATH }.body).getString("approver_id"))
        // Sending the approval request only finishes the screen (-1); no result code is set.
        assertEquals(listOf(-1), results)
    }

    @Test
    fun aMoveIsRefusedBeforeAnyRequestWithoutRightsOnTheFolderAndAServerRefusalIsShown() {
        // View-only permission on the folder is refused with a message on screen.
        var screen = moveToSpace(page(canMove = true), permission = ShareFolderUserPermission(MoreManager.VIEW))
        assertTrue("You can't move content into this folder" in texts(screen))
        // Target and owner type 0 are refused as well, with a different message.
        screen = moveToSpace(page(canMove = true), targetType = 0, ownerType = 0)
        assertTrue("Content can't be moved into this folder" in texts(screen))
        // Both refusals happen before any request is sent.
        assertTrue(sent.isEmpty())

        // From here on the move request is answered with this code; the screen shows the matching
        // text and the host is never called.
        moveError = 920004117
        screen = moveToSpace(page(canMove = true))
        confirmDialog()
        assertTrue("This content is already in the space" in texts(screen))
        assertTrue(results.isEmpty())
    }
}
