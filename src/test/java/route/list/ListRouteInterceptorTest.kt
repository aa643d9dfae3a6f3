/*
 * Checks ListRouteInterceptor, which takes an owner_list BearUrl whose start URL carries a
 * non-empty owner_id and opens the page registered for the list-space route with that owner. Every
 * other link, and an owner list without an owner, is declined so the default route handles it, and
 * no activity is started.
 */
package route.list

import android.app.Activity
import com.bytedance.ee.bear.domain.BearUrl
import com.bytedance.ee.bear.route.RouteNavigator
import com.ss.android.lark.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListRouteInterceptorTest {
    /**
     * An empty activity registered as the target of the list-space route, so the started intent
     * can be checked by class.
     */
    class SpaceActivity : Activity()

    private lateinit var controller: org.robolectric.android.controller.ActivityController<LauncherActivity>

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    /**
     * Builds a BearUrl of the given type with a fixed token and the given start URL.
     */
    private fun url(type: String, startUrl: String?) = BearUrl(type, "token").apply { this.startUrl = startUrl }

    @Test
    fun theStartsNavigatorOpensAnOwnersListOnTheSpacePage() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).also { controller = it }.setup().get()
        // The navigator comes from Koin, and the route is registered on it before routing.
        val navigator = KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java)
        navigator.register("/list/space/activity", SpaceActivity::class.java)

        // route returns true when the owner list is handled, and the next started intent names the
        // space activity.
        assertTrue(navigator.route(activity, url("owner_list", "https://example.invalid/list?owner_id=u-7"), null))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SpaceActivity::class.java.name, started.component!!.className)
        // The owner id is read from the start URL's query and passed as an extra, along with the
        // destination extra 14.
        assertEquals("u-7", started.getStringExtra("owner_id"))
        assertEquals(14, started.getIntExtra("extra_destination", 0))
    }

    @Test
    fun otherLinksAndOwnersListsWithoutAnOwnerAreLeftToTheDefaultRoute() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).also { controller = it }.setup().get()
        val interceptor = ListRouteInterceptor()
        // An empty owner_id value is treated like no owner.
        assertFalse(interceptor.intercept(activity, url("owner_list", "https://example.invalid/list?owner_id="), null))
        assertFalse(interceptor.intercept(activity, url("owner_list", null), null))
        // The same owner query on a type other than owner_list is not taken.
        assertFalse(interceptor.intercept(activity, url("folder", "https://example.invalid/list?owner_id=u-7"), null))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
