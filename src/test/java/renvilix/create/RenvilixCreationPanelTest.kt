/*
 * Drives table creation and opening through the panel resolved from Koin, with the network service
 * replaced by a fake. The fake records each request and returns the current answer JSON. setUp
 * loads that module and turns on the boost-create switch; tearDown unloads the module. A test may
 * change answer before triggering a request, because the fake reads the field on every call.
 * Results are read from the requests list, from the activity Robolectric records as started next,
 * and from the navigator's tabs.
 */
package renvilix.create

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.tts.command.OpenContentCommand
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent
import com.bytedance.ee.bear.renvilix.homepage.preview.BoostCreateInfo
import com.bytedance.ee.bear.renvilix.homepage.preview.BoostViewData
import com.bytedance.ee.bear.renvilix.homepage.preview.HomePageBoostData
import com.bytedance.ee.bear.route.RouteNavigator
import com.bytedance.ee.bear.workspace.WorkspaceAction
import com.bytedance.lark.webview.container.impl.WebContainerFragment
import com.ss.android.lark.LarkApplication
import com.ss.android.lark.base.fragment.BaseResponsiveComponentActivity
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
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import renvilix.boost.BoostViewContainer
import testsupport.AnsweringServer

/** Creating and opening tables through the panel the program registers, from the boost card and the reader's command. */
@RunWith(RobolectricTestRunner::class)
class RenvilixCreationPanelTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val requests = mutableListOf<NetService.NetRequest>()
    private var answer = """{"code":0,"data":{"url":"https://example.test/base/new1"}}"""
    /**
     * The lambda reads the answer field at call time, so reassigning it in a test changes what the
     * next request receives.
     */
    private val modules = module { single<NetService> { AnsweringServer { requests += it; answer } } }
    /**
     * Both getters resolve from Koin on each access, after setUp has loaded the fake network
     * module.
     */
    private val panel get() = KoinJavaComponent.get<CreationPanel>(CreationPanel::class.java)
    private val navigator get() = KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java)

    @Before
    fun setUp() {
        loadKoinModules(modules)
        LarkApplication.instance.getSharedPreferences("app_settings", 0).edit()
            .putBoolean("ccm.bitable.homepage_boost_create", true).commit()
    }

    @After
    fun tearDown() = unloadKoinModules(modules)

    /**
     * Builds a boost card whose create info names template tpl1 and title "Sales plan", with its
     * own boost URL as the fallback. It taps the card, then idles the main looper so posted work
     * finishes before the assertions.
     */
    private fun tapBoost() {
        val data = BoostViewData(HomePageBoostData("base1", "tbl1", "vew1", "Sales", "https://example.test/boost", 3,
            BoostCreateInfo(type = 0, token = "tpl1", name = "Sales plan")), null)
        val card = BoostViewContainer(activity, RenvilixUserComponent { null }, MutableLiveData(data), activity)
        card.binding.clickLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The link of the web container page started last. */
    private fun openedLink() = shadowOf(activity).nextStartedActivity
        .getBundleExtra(BaseResponsiveComponentActivity.EXTRA_ARGUMENTS)!!.getString(WebContainerFragment.ARG_URL)

    @Test
    fun aBoostTapCreatesFromTheTemplateInANewWorkspaceAndOpensIt() {
        tapBoost()
        assertEquals(1, requests.size)
        assertEquals(NetService.METHOD_POST, requests[0].method)
        val body = requests[0].body
        // The body must carry the template token, ask for a new workspace titled with the template
        // name, and carry source 147.
        assertTrue(body, body.contains("\"template_token\":\"tpl1\"") && body.contains("\"need_new_workspace\":true")
            && body.contains("\"workspace_title\":\"Sales plan\"") && body.contains("\"source\":147"))
        assertEquals("https://example.test/base/new1", openedLink())
    }

    @Test
    fun aServerErrorFallsBackToTheBoostUrl() {
        // A non-zero code makes the card open its own boost URL instead of a created table.
        answer = """{"code":4,"msg":"no quota"}"""
        tapBoost()
        assertEquals("https://example.test/boost", openedLink())
    }

    @Test
    fun theReadersOpenCommandOpensTheTableAsATab() {
        // The command opens the given token as a navigator tab and returns true; with no token it
        // returns false.
        assertTrue(OpenContentCommand.handleAction(activity, null, mapOf("token" to "tblOpen")))
        assertTrue(navigator.containsTab("tblOpen"))
        assertFalse(OpenContentCommand.handleAction(activity, null, emptyMap()))
    }

    @Test
    fun nothingIsSentUntilSubscribedAndThePickedWorkspaceIsUsedUnlessANewOneIsAsked() {
        // Creating the flow sends nothing. The request goes out only on blockingFirst, after a
        // workspace has been picked.
        val flow = panel.createDocumentFlow(RenvilixCreationParams(title = "T"))
        assertTrue(requests.isEmpty())
        // An empty workspace token never reaches the callback.
        panel.pickWorkspace(WorkspaceAction.CREATE, "") { throw AssertionError("empty token chose") }
        var picked = ""
        panel.pickWorkspace(WorkspaceAction.CREATE, "ws7") { picked = it }
        assertEquals("ws7", picked)
        assertEquals("https://example.test/base/new1", flow.blockingFirst().url)
        assertTrue(requests[0].body.contains("\"workspace_token\":\"ws7\""))
        // With needNewWorkspace set, the earlier picked workspace is left out of the body.
        panel.createDocumentFlow(RenvilixCreationParams(needNewWorkspace = true)).blockingFirst()
        assertFalse(requests[1].body.contains("workspace_token"))
    }

    @Test
    fun theSelectPanelHandsTheChoiceToItsCallbacksAndObservers() {
        panel.pickWorkspace(WorkspaceAction.MOVE, "ws8") {}
        val states = mutableListOf<Boolean>()
        // The observer registered for CREATE records the flag of each result it receives.
        panel.observeResult("CREATE") { states += it.isFlagA() }
        var result: NewRenvilixSelectResult? = null
        panel.showSelectPanel(activity, WorkspaceAction.CREATE, resultCallback = object : ResultCallback2 {
            override fun onResult(selectResult: NewRenvilixSelectResult) { result = selectResult }
        })
        // Clicking item 1 of the dialog yields ws8, the token picked before, with the flag false.
        // The result reaches both the callback and the observer.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(1)
        assertEquals(NewRenvilixSelectResult("ws8", false), result)
        assertEquals(listOf(false), states)
    }
}
