/*
 * Exercises copying a wiki node, or making a shortcut to it, into a space folder, using a fake
 * server in Koin and a recording command host. Each command first checks folder rights locally and
 * sends nothing when they fail. Otherwise it posts to the server and, on success, hands a code and
 * an intent to the host; failures show as toasts. The shortcut command asks the duplicate check
 * before creating, and a factory picks the copy command from the source bundle. Wi-Fi is marked
 * connected before each test so the commands see a network.
 */
package wiki

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import app.docs2.DocType2
import app.ui4.UserComponent
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.list.folderselect.command.DuplicateContentChecker
import com.bytedance.ee.bear.list.folderselect.command.MakeCopyToSpaceCommand
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.list.selector.SpaceSelectorBean
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderUserPermission
import com.bytedance.ee.bear.more.MoreManager
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.CopyToSpacePuller
import command.CommandHost
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import testsupport.AnsweringServer
import wiki.copy.CopyTargetFactory
import wiki.copy.WikiMakeCopyToSpaceCommand
import wiki.shortcut2.WikiShortcutToSpaceCommand

/** Copying a wiki node, or adding a shortcut to it, into a space folder; and picking the copy command. */
@RunWith(RobolectricTestRunner::class)
class WikiCopyToSpaceTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * Every request in the order sent; tests read URLs and bodies from here.
     */
    private val sent = mutableListOf<NetService.NetRequest>()
    /**
     * Code placed in every answer; a non-zero value makes any request fail with it.
     */
    private var errorCode = 0
    /**
     * What the duplicate check reports. True makes the shortcut command ask before creating.
     */
    private var exists = false

    /** Nothing is in the folder yet; a copy or shortcut answers with the new object (or the set error code). */
    private val server = AnsweringServer { request ->
        sent.add(request)
        // The answer's data depends on the path. The check gets an existence flag, either copy
        // path gets a new object and url, and anything else gets one created entity.
        val data = when (request.url) {
            DuplicateContentChecker.PATH -> JSONObject().put("exist", exists)
            CopyToSpacePuller.PATH, MakeCopyToSpaceCommand.PATH -> JSONObject().put("obj_token", "copy1").put("url", "https://docs/copy1")
            else -> JSONObject().put("entities", org.json.JSONArray().put(JSONObject().put("token", "sc1").put("type", 2)))
        }
        JSONObject().put("code", errorCode).put("msg", "").put("data", data).toString()
    }
    private val modules = module { single<NetService> { server } }

    /** The picker screen: what the command hands back. */
    private val results = mutableListOf<Pair<Int, Intent>>()
    /**
     * Records both activity starts and results into one list as code and intent. finish does
     * nothing, so the activity state never changes.
     */
    private val host = object : CommandHost {
        override fun startActivityForResult(intent: Intent, requestCode: Int) { results.add(requestCode to intent) }
        override fun setResult(intent: Intent, resultCode: Int) { results.add(resultCode to intent) }
        override fun finish() {}
    }
    /**
     * View and edit bits together, enough to copy into or shortcut into the folder.
     */
    private val canEdit = ShareFolderUserPermission(MoreManager.VIEW or MoreManager.EDIT)

    @Before
    fun start() {
        loadKoinModules(modules)
        // Adds a Wi-Fi transport to the active network's capabilities, so the commands see a
        // connection.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun stop() = unloadKoinModules(modules)

    /**
     * Puts the bean and a selector config carrying the given request code under the keys the
     * commands read.
     */
    private fun args(bean: WikiSelectorBean?, requestCode: Int = 0) = Bundle().apply {
        putParcelable("extra_wiki_bean", bean)
        putParcelable("extra_config", SelectorConfig().apply { this.requestCode = requestCode })
    }

    /**
     * A node in space1 with token w1 and object obj1. Its separate origin space and token are used
     * when it is a shortcut.
     */
    private fun node(title: String, type: Int) = WikiSelectorBean().apply {
        spaceId = "space1"; wikiToken = "w1"; objToken = "obj1"; objType = type; this.title = title
        originSpaceId = "originSpace"; originWikiToken = "originW"
    }

    /**
     * Runs posted main-looper work, which is where command callbacks and toasts land.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun body(path: String) = JSONObject(sent.last { it.url == path }.body)

    /**
     * Runs the copy command into folder1 with edit rights by default. sourceType 0 and ownerType 5
     * are the values the tests vary.
     */
    private fun copy(bean: WikiSelectorBean, permission: ShareFolderUserPermission? = canEdit, sourceType: Int = 0, ownerType: Int = 5) {
        WikiMakeCopyToSpaceCommand(context, permission, "folder1", sourceType, ownerType, false, 0, args(bean), host, UserComponent())
            .execute()
        idle()
    }

    /**
     * Runs the shortcut command into folder1 for a Notes node of type 2 with request code 2025.
     */
    private fun shortcut(folderType: Int, permission: ShareFolderUserPermission? = canEdit, ownerType: Int = 5) {
        WikiShortcutToSpaceCommand(context, "folder1", folderType, ownerType, false, 0, permission, args(node("Notes", 2), 2025), host, UserComponent())
            .execute()
        idle()
    }

    @Test
    fun aWikiFileIsCopiedIntoTheFolderAndItsUrlHandedToThePicker() {
        copy(node("report.pdf", DocType2.FILE.value))
        val body = body(CopyToSpacePuller.PATH)
        assertEquals("report (copy).pdf", body.getString("title"))
        assertEquals("folder1", body.getString("folder_token"))
        assertEquals("w1", body.getString("wiki_token"))
        // The host gets a single entry with code 1028 and the new object's url.
        assertEquals(1028, results.single().first)
        assertEquals("https://docs/copy1", results.single().second.getStringExtra("url"))
    }

    @Test
    fun aShortcutIsCopiedFromItsOriginAndTheRootOfMySpaceTakesNoFolderToken() {
        // A shortcut node is copied from its origin space and token, not from space1 and w1.
        // sourceType 4 with ownerType 0 sends an empty folder token.
        copy(node("Plan", DocType2.DOC.value).apply { isShortcut = true }, sourceType = 4, ownerType = 0)
        val body = body(CopyToSpacePuller.PATH)
        assertEquals("originSpace", body.getString("space_id"))
        assertEquals("originW", body.getString("wiki_token"))
        assertEquals("", body.getString("folder_token"))
        assertEquals("Plan (copy)", body.getString("title"))
    }

    @Test
    fun aCopyIsRefusedBeforeAnyRequestWithoutRightsOnTheFolderAndAServerRefusalIsShown() {
        // View-only rights are refused with a toast before any request is sent.
        copy(node("Plan", DocType2.DOC.value), permission = ShareFolderUserPermission(MoreManager.VIEW))
        assertEquals("You can't copy into this folder", ShadowToast.getTextOfLatestToast())
        // With edit rights, ownerType 0 and sourceType 0 are refused by a different toast, still
        // before any request.
        copy(node("Plan", DocType2.DOC.value), ownerType = 0)
        assertEquals("Copies can't be made into this folder", ShadowToast.getTextOfLatestToast())
        assertTrue(sent.isEmpty())

        // This code makes the copy request fail. The toast says a copy is already being made, and
        // nothing reaches the host.
        errorCode = 4000080
        copy(node("Plan", DocType2.DOC.value))
        // The loading toast is posted, so it may show after an answer that came at once.
        assertTrue(ShadowToast.showedToast("A copy of this content is already being made"))
        assertTrue(results.isEmpty())
    }

    @Test
    fun aShortcutIsCreatedInTheFolderAfterTheDuplicateCheckAndTheFolderHandedToThePicker() {
        shortcut(folderType = 0)
        // The duplicate check is sent first, then the shortcut create.
        assertEquals(listOf(DuplicateContentChecker.PATH, "/space/api/explorer/v2/create/shortcut/"), sent.map { it.url })
        val body = body("/space/api/explorer/v2/create/shortcut/")
        assertEquals("folder1", body.getString("parent_token"))
        // The created entity carries the node's object token obj1, not its wiki token.
        assertEquals("obj1", body.getJSONArray("entities").getJSONObject(0).getString("obj_token"))
        val (code, intent) = results.single()
        // On success the host gets code 1027 and a folder url ending in the folder token.
        assertEquals(1027, code)
        assertTrue(intent.getStringExtra("folder_url")!!.endsWith("folder1"))
    }

    @Test
    fun cancellingAtTheDuplicatePromptTakesTheLoadingToastAway() {
        // The duplicate check now says the content exists, so a prompt comes up before creating.
        exists = true
        shortcut(folderType = 0)
        // The negative button stops before the create request and cancels the loading toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(listOf(DuplicateContentChecker.PATH), sent.map { it.url })
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled)
    }

    @Test
    fun aShortcutToTheRootOfMySpaceHasNoParentAndAFolderGoneIsSaid() {
        // folderType 4 with ownerType 0 sends an empty parent token.
        shortcut(folderType = 4, ownerType = 0)
        assertEquals("", body("/space/api/explorer/v2/create/shortcut/").getString("parent_token"))

        // Every answer, the duplicate check included, now carries code 3. The toast says the
        // folder was deleted, and the host gets nothing.
        errorCode = 3
        results.clear()
        shortcut(folderType = 0)
        assertEquals("This folder has been deleted", ShadowToast.getTextOfLatestToast())
        assertTrue(results.isEmpty())

        sent.clear()
        // No permission at all is refused locally with its own toast, and no request is sent.
        shortcut(folderType = 0, permission = null)
        assertEquals("You can't add shortcuts to this folder", ShadowToast.getTextOfLatestToast())
        assertTrue(sent.isEmpty())
    }

    @Test
    fun anExternalShortcutSourceCopiesAsASpaceObjectOthersAsAWikiNode() {
        // A bundle marking an external shortcut source, with origin token doc9, a title and an
        // object type.
        val external = Bundle().apply {
            putBoolean("src_origin_external", true); putBoolean("src_is_shortcut", true)
            putString("src_origin_token", "doc9"); putString("title", "Budget"); putInt("src_obj_type", 2)
        }
        // Every factory gets the same folder, permission and config, so only the bundle decides
        // which command is built.
        val factory = { bundle: Bundle -> CopyTargetFactory(context, host, "folder1", 0, "folder1", 0, false, 5, SelectorConfig(), canEdit, bundle) }
        val command = factory(external).create(UserComponent())
        assertTrue(command is MakeCopyToSpaceCommand)
        command.execute()
        idle()
        // The external source is copied as a space object: the folder goes in dest_token and doc9
        // is the object.
        val body = body(MakeCopyToSpaceCommand.PATH)
        assertEquals("folder1", body.getString("dest_token"))
        assertEquals("doc9", body.getString("obj_token"))
        assertEquals("Budget (copy)", body.getString("title"))
        assertEquals(1028, results.single().first)

        // A plain wiki bean gives the wiki-to-space copy command instead.
        assertTrue(factory(args(node("Plan", 2))).create(UserComponent()) is WikiMakeCopyToSpaceCommand)
        // With an empty bundle and a host without a wiki context, the wrapper creates no command.
        assertNull(wiki.copy.MakeCopyToWikiWrapper(SelectorConfig(), androidx.fragment.app.Fragment(), Bundle(), NoHost).create())
    }

    /**
     * A selector host with no wiki context that ignores every intent.
     */
    private object NoHost : wiki.copy.SelectorHost {
        override fun getWikiContext(): UserComponent? = null
        override fun dispatchIntent(intent: Intent?) {}
    }
}
