/*
 * Tests the interceptor that takes World Cup links. `redirect` decides whether a request is taken,
 * and `handle` either starts the registered page for a signed-in user or opens the half-screen
 * login for a guest. `setUp` builds a launcher activity, binds a tourist service in Koin whose
 * `openLogin` only records into `logins`, and registers the page route. `signOut` clears the
 * account and tears the activity down, so every test begins as a guest. Each test calls `redirect`
 * and then `handle` with the same link.
 */
package router.interceptor

import android.app.Activity
import com.bytedance.router.RouteRequest
import com.bytedance.router.SmartRouter
import com.ss.android.lark.LauncherActivity
import com.valreria.evdanix.chat.actionbar.IActionBarService
import com.valreria.evdanix.chat.actionbar.MainBotActionBarService
import com.valreria.platform.model.TriggerLoginScene
import com.valreria.platform.service.AccountService
import com.valreria.platform.service.TouristServiceProxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class WorldCupRouterInterceptorTest {
    class WorldCupActivity : Activity()

    private val interceptor = WorldCupRouterInterceptor()
    private lateinit var controller: org.robolectric.android.controller.ActivityController<LauncherActivity>
    private lateinit var activity: LauncherActivity
    /**
     * Each entry is the scene and the params the interceptor passed to `openLogin`; the guest test
     * expects exactly one entry.
     */
    private val logins = mutableListOf<Pair<TriggerLoginScene, Any?>>()

    private fun request(url: String) = RouteRequest.Builder(url).build()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        activity = Robolectric.buildActivity(com.ss.android.lark.LauncherActivity::class.java).also { controller = it }.setup().get()
        loadKoinModules(module {
            single<TouristServiceProxy.TouristService> {
                object : TouristServiceProxy.TouristService {
                    override fun openLogin(scene: TriggerLoginScene, params: Any?, halfScreen: Boolean) {
                        logins.add(scene to params)
                    }
                }
            }
        })
        // The route the interceptor starts; the signed-in test checks the started intent's
        // component against this class.
        SmartRouter.addRoute("//flow/worldcup_activity", WorldCupActivity::class.java)
    }

    @After
    fun signOut() {
        // A null user makes the next test start as a guest, which the second test relies on since
        // it never signs out itself.
        AccountService.update(null, false)
        controller.pause().stop().destroy()
    }

    @Test
    fun aSignedInUserIsSentToTheWorldCupPageWithTheLinkHeCameBy() {
        // Any non-null user id counts as signed in for the interceptor.
        AccountService.update("user-1", false)
        val link = "sslocal://flow/world_cup/main?enter_method=banner"
        assertTrue(interceptor.redirect(request(link)))
        assertTrue(interceptor.handle(activity, request(link)))

        // The page must be started for a result with request code 10. The extras must carry the
        // whole link as `enter_schema` and the query's `enter_method` value.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10, started.requestCode)
        assertEquals(WorldCupActivity::class.java.name, started.intent.component!!.className)
        assertEquals(link, started.intent.getStringExtra("enter_schema"))
        assertEquals("banner", started.intent.getStringExtra("enter_method"))
        // Taking the route also sets a flag on the shared action bar service from Koin, so that
        // instance is read back here.
        val actionBar = KoinJavaComponent.get<IActionBarService>(IActionBarService::class.java) as MainBotActionBarService
        assertTrue(actionBar.forbidUnnecessaryConversationRefresh)
    }

    @Test
    fun aGuestGetsTheHalfLoginAndOtherLinksAreNotTaken() {
        // The web-view form needs `open_method=world_cup` together with a percent-encoded
        // `target_url`; the login receives the query as a map.
        val link = "sslocal://webview?open_method=world_cup&target_url=sslocal%3A%2F%2Fflow%2Fworld_cup%2Fmain"
        assertTrue(interceptor.redirect(request(link)))
        assertTrue(interceptor.handle(activity, request(link)))
        assertEquals(TriggerLoginScene.TRIGGER_LOGIN_ENTER_SPRING_MAIN_VENUE, logins.single().first)
        assertEquals("world_cup", (logins.single().second as Map<*, *>)["open_method"])
        // A guest is never sent to the page, only to the login.
        assertNull(shadowOf(activity).nextStartedActivity)

        // `open_method` without `target_url` is not taken, nor is an unrelated flow path. `handle`
        // returns false when there is no activity to start from.
        assertFalse(interceptor.redirect(request("sslocal://webview?open_method=world_cup")))
        assertFalse(interceptor.redirect(request("sslocal://flow/chat")))
        assertFalse(interceptor.handle(null, request(link)))
    }
}
