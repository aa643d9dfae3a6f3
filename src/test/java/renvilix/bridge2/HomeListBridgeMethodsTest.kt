/*
 * Checks the bridge methods that the home list page calls from Lynx. Each method gets its receiver
 * through registerContext, calls it, and answers through a callback map whose code is 1 on
 * success. OnModuleSelectedMethod turns the listType, name and value params into a
 * SelectedListInfo. A workspace pick needs a value with a non-empty token, while other list types
 * carry no value. The select panel methods map to reload, hide and show, and CloseAppDrawerMethod
 * reaches RenvilixAppService.
 */
package renvilix.bridge2

import com.bytedance.ee.bear.renvilix.app.RenvilixAppService
import com.bytedance.ee.bear.renvilix.homepage.list.newlist.RenvilixHomeListNewCallback
import com.bytedance.ee.bear.workspace.HomepageListType
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import org.junit.Assert.assertEquals
import org.junit.Test
import renvilix.bridge.CloseAppDrawerMethod
import renvilix.create.SelectedListInfo

class HomeListBridgeMethodsTest {
    private val answers = ArrayList<Map<String, Any>>()
    private val events = ArrayList<String>()
    private val selected = ArrayList<SelectedListInfo>()

    /**
     * Records each home list call, so the tests can check which method reached which callback and
     * in what order.
     */
    private val homeList = object : RenvilixHomeListNewCallback {
        override fun reload() { events.add("reload") }
        override fun onShow() { events.add("show") }
        override fun onHide() { events.add("hide") }
        override fun onSelected(callback: SelectedListInfo) { selected.add(callback) }
    }

    @Test
    fun aPickedWorkspaceReachesTheHomeListAndOtherListsComeWithoutAToken() {
        val method = OnModuleSelectedMethod().apply { registerContext(RenvilixHomeListNewCallback::class.java, homeList) }
        method.handle(XReadableMap(mapOf("listType" to HomepageListType.WORK_SPACE.value, "name" to "Space",
            "value" to mapOf("token" to "wk1", "name" to "Team"))), { answers.add(it) }, XBridgePlatformType.LYNX)
        // The test expects listType 99 to be picked as RECENT with no value, even though a name is
        // given.
        method.handle(XReadableMap(mapOf("listType" to 99, "name" to "Recent")), { answers.add(it) }, XBridgePlatformType.LYNX)

        assertEquals(listOf(1, 1), answers.map { it["code"] })
        assertEquals(HomepageListType.WORK_SPACE, selected[0].type)
        // The value keeps the token first and the name second.
        assertEquals(listOf("wk1", "Team"), selected[0].value!!.getObjects().toList())
        assertEquals(HomepageListType.RECENT, selected[1].type)
        assertEquals(null, selected[1].value)
    }

    @Test
    fun aWorkspacePickWithoutValueOrTokenFailsAndSelectsNothing() {
        val method = OnModuleSelectedMethod().apply { registerContext(RenvilixHomeListNewCallback::class.java, homeList) }
        val workspace = HomepageListType.WORK_SPACE.value
        // The first call has no value at all and the second has an empty token. Both answer code
        // -100 with their own msg, and onSelected is never called.
        method.handle(XReadableMap(mapOf("listType" to workspace)), { answers.add(it) }, XBridgePlatformType.LYNX)
        method.handle(XReadableMap(mapOf("listType" to workspace, "value" to mapOf("token" to "", "name" to "x"))),
            { answers.add(it) }, XBridgePlatformType.LYNX)

        assertEquals(listOf(-100, -100), answers.map { it["code"] })
        assertEquals(listOf("value is null", "listType is workspace, but token is empty"), answers.map { it["msg"] })
        assertEquals(emptyList<SelectedListInfo>(), selected)
    }

    @Test
    fun theSelectPanelsCallsReloadHideAndShowTheHomeList() {
        // Each method is registered and handled in list order: close panel, then new with
        // workspace, then new without workspace. The events therefore read reload, hide, show.
        val methods = listOf(CloseSelectPanelMethod(), NewRenvilixWithNewWorkspaceMethod(), NewRenvilixWithoutWorkspaceMethod())
        methods.forEach {
            it.registerContext(RenvilixHomeListNewCallback::class.java, homeList)
            it.handle(XReadableMap(emptyMap<String, Any>()), { a -> answers.add(a) }, XBridgePlatformType.LYNX)
        }
        assertEquals(listOf("reload", "hide", "show"), events)
        assertEquals(listOf(1, 1, 1), answers.map { it["code"] })
    }

    @Test
    fun theAppDrawerIsClosedThroughTheAppsService() {
        val method = CloseAppDrawerMethod()
        // This call is handled before any RenvilixAppService is registered. It still answers code
        // 1 but closes nothing, so only one drawer close is recorded.
        method.handle(XReadableMap(emptyMap<String, Any>()), { answers.add(it) }, XBridgePlatformType.LYNX)
        method.registerContext(RenvilixAppService::class.java, object : RenvilixAppService {
            override fun closeAppDrawer() { events.add("drawer closed") }
        })
        method.handle(XReadableMap(emptyMap<String, Any>()), { answers.add(it) }, XBridgePlatformType.LYNX)
        assertEquals(listOf("drawer closed"), events)
        assertEquals(listOf(1, 1), answers.map { it["code"] })
    }
}
