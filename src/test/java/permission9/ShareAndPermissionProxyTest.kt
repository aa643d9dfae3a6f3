/*
 * Tests two per-user proxies inside a launched activity: the share panel's UI proxy and the
 * document report bridge. The share proxy forwards calls to the factory its MutableProxy holds and
 * stops reaching that factory after onGlobalPreparing(). The bridge's method classes carry member
 * and lock changes between pages: a callback registered for a token hears the notifications for
 * that token and not those for another. Tear-down clears every bridge registration and takes the
 * activity through pause, stop and destroy, so no state reaches the next test.
 */
package permission9

import ccm.bridge.methods.CcmNotifyLockChangeMethod
import ccm.bridge.methods.CcmNotifyMemberChangeMethod
import ccm.bridge.methods.CcmRegisterMemberChangeMethod
import ccm.bridge.methods.PermissionBridgeEvents
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.convention.MutableProxy
import com.ss.android.lark.passportc.internal.UserComponentProvider
import doc.bridge.DocReportBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import permission8.PermissionServiceProxy
import permission9.ShareUiProxy
import settings.ShareViewFactory

@RunWith(RobolectricTestRunner::class)
class ShareAndPermissionProxyTest {
    /**
     * Built and set up when the test class is constructed, so each test gets its own activity,
     * which tearDown() finishes.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        PermissionBridgeEvents.unregisterAll()
        controller.pause().stop().destroy()
    }

    /** The share panel's proxy calls the factory it holds until a user switch hands it the new user's factory. */
    @Test
    fun theShareProxyMovesToTheNewUsersFactoryOnASwitch() {
        val calls = ArrayList<String>()
        // A JDK dynamic proxy implementing the factory interface; it records the name of each
        // method called and returns null.
        val recorder = java.lang.reflect.Proxy.newProxyInstance(ShareViewFactory::class.java.classLoader, arrayOf(ShareViewFactory::class.java)) { _, method, _ ->
            calls.add(method.name)
            null
        } as ShareViewFactory
        val proxy = ShareUiProxy(KoinJavaComponent.get<PassportController>(PassportController::class.java), UserComponentProvider(), MutableProxy(recorder, ShareViewFactory::class.java))
        proxy.showErrorToast(activity, "first")
        assertEquals(listOf("showErrorToast"), calls)

        // After onGlobalPreparing() the recorder is no longer called: the second toast leaves the
        // list unchanged, and the share config yields no items for the token.
        proxy.onGlobalPreparing(null, null)
        proxy.showErrorToast(activity, "second")
        assertEquals(listOf("showErrorToast"), calls)
        assertTrue(proxy.getShareConfig().getShareItems(app.share.menu.IxnoTiaParams("doc-token", 2)).isEmpty())
    }

    /**
     * The document page's permission service (registered at the start, per user) offers its bridge
     * methods; a page registered for a document hears the member and lock changes another page
     * reports for it, and only for it.
     */
    @Test
    fun thePermissionServiceOffersItsBridgeMethodsAndTheyCarryChangesBetweenPages() {
        val bridge = KoinJavaComponent.get<DocReportBridge>(DocReportBridge::class.java)
        // Koin resolves the report bridge to the permission service proxy. Its list of method
        // classes is then checked by size and by one known member.
        assertTrue(bridge is PermissionServiceProxy)
        val methods = bridge.getBridgeMethods()
        assertEquals(5, methods.size)
        assertTrue(methods.contains(CcmNotifyLockChangeMethod::class.java))

        val heard = ArrayList<Map<String, Any>>()
        val callback = XBridgeMethod.Callback { heard.add(it) }
        val answers = ArrayList<Map<String, Any>>()
        val answer = XBridgeMethod.Callback { answers.add(it) }
        // The register method class is instantiated by reflection through its no-argument
        // constructor. Registering for "doc-token" makes callback the receiver of later events for
        // that token.
        methods.first { it == CcmRegisterMemberChangeMethod::class.java }.getDeclaredConstructor().newInstance().let {
            (it as CcmRegisterMemberChangeMethod).handle(XReadableMap(mapOf("token" to "doc-token")), callback, XBridgePlatformType.WEB)
        }
        // Each notify call answers its own caller once, giving three answers. Only the two calls
        // for "doc-token" reach the registered callback, in order, and the lock event keeps its
        // locked flag.
        CcmNotifyMemberChangeMethod().handle(XReadableMap(mapOf("token" to "doc-token")), answer, XBridgePlatformType.WEB)
        CcmNotifyLockChangeMethod().handle(XReadableMap(mapOf("token" to "doc-token", "locked" to true)), answer, XBridgePlatformType.WEB)
        CcmNotifyMemberChangeMethod().handle(XReadableMap(mapOf("token" to "other-token")), answer, XBridgePlatformType.WEB)

        assertEquals(listOf("member_change", "lock_change"), heard.map { (it["data"] as Map<*, *>)["event"] })
        assertEquals(true, (heard[1]["data"] as Map<*, *>)["locked"])
        assertEquals(3, answers.size)
    }
}
