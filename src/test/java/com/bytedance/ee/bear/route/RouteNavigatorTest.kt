/*
 * Takes the route navigator from the Koin graph and reads the intent it starts from the launcher's
 * shadow after each call. One test opens a docx URL. The other builds a card for a path, adds an
 * int extra and navigates.
 */
package com.bytedance.ee.bear.route

import com.bytedance.lark.webview.container.impl.WebContainerFragment
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.base.fragment.BaseResponsiveComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start's route navigator: its last route, the web container page, and the documents' home. */
@RunWith(RobolectricTestRunner::class)
class RouteNavigatorTest {
    private val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    private val navigator = KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java)

    @Test
    fun aDocxLinkNoInterceptorTakesOpensInTheWebContainerPage() {
        // openUrl returns true when it takes the link. The page is a generic activity that extras
        // tell which fragment to show and with which arguments.
        assertTrue(navigator.openUrl("https://example.test/docx/doc-1"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BaseResponsiveComponentActivity::class.java.name, started.component!!.className)
        assertEquals(WebContainerFragment::class.java.name, started.getStringExtra(BaseResponsiveComponentActivity.EXTRA_CONTENT))
        assertEquals("https://example.test/docx/doc-1",
            started.getBundleExtra(BaseResponsiveComponentActivity.EXTRA_ARGUMENTS)!!.getString(WebContainerFragment.ARG_URL))
    }

    @Test
    fun theSpaceListRouteOpensTheLaunchersDocumentsView() {
        // The int extra set on the card reaches the started intent unchanged, beside the screen
        // name the route maps to.
        assertTrue(navigator.createCardForPath("/list/space/activity").withInt("extra_destination", 1).navigate())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, started.component!!.className)
        assertEquals("Documents", started.getStringExtra(LauncherActivity.EXTRA_SCREEN))
        assertEquals(1, started.getIntExtra("extra_destination", 0))
    }
}
