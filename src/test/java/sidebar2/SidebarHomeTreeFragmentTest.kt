/*
 * Robolectric tests for SidebarHomeTreeFragment, whose view is a WikiHomeTreeView. The first test
 * opens the page as a launcher screen and checks the empty-spaces text. The second nests the page
 * inside ListHost, a fragment offering a pull-to-refresh layout, and checks that a refresh there
 * ends. tree finds the page either at the top level or inside the host's child manager, then polls
 * until its view has children.
 */
package sidebar2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.listpage.ListPageHost
import bradalor.WikiHomeTreeView
import cm3.i_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.ss.android.lark.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SidebarHomeTreeFragmentTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    private fun tree(): WikiHomeTreeView {
        // Looks among the activity's fragments first; otherwise there must be exactly one
        // top-level fragment, a ListHost, with the page as its only child, or single and the casts
        // throw.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SidebarHomeTreeFragment>().firstOrNull()
            ?: (activity.supportFragmentManager.fragments.single() as ListHost).childFragmentManager.fragments.single() as SidebarHomeTreeFragment
        val view = fragment.view as WikiHomeTreeView
        // Up to 100 rounds of a 20 ms sleep plus a main-looper idle, about two seconds, give
        // loading time to add children; after that the view is returned even if still empty.
        repeat(100) {
            if (view.childCount > 0) return view
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return view
    }

    @Test
    fun theLauncherEntryShowsTheWikiHomeTreeWithNoStarredSpaces() {
        // Screens.find must know this name, or the !! throws.
        activity.open(Screens.find("SidebarHomeTreeFragment")!!)
        ShadowLooper.idleMainLooper()
        // With no starred spaces the first child is a TextView holding the empty-state string.
        val text = tree().getChildAt(0) as TextView
        assertEquals(activity.getString(R.string.sidebar_no_spaces), text.text.toString())
    }

    /** A list host with a pull-to-refresh layout around the sidebar page. */
    class ListHost : Fragment(), ListPageHost {
        var layout: SmartRefreshLayout? = null

        /**
         * Hands out the layout created in onCreateView, or null before that has run.
         */
        override fun getRefreshLayout(): i_2? = layout

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            SmartRefreshLayout(requireContext()).apply { id = View.generateViewId(); layout = this }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // commitNow adds the page synchronously, so it is already in childFragmentManager when
            // the test looks.
            childFragmentManager.beginTransaction().add(view.id, SidebarHomeTreeFragment()).commitNow()
        }
    }

    @Test
    fun aPullOnTheHostsLayoutReloadsThePageAndEndsTheRefresh() {
        val host = ListHost()
        activity.showFragment(host)
        ShadowLooper.idleMainLooper()
        val page = host.childFragmentManager.fragments.single() as SidebarHomeTreeFragment
        assertNotNull(tree())
        page.refreshData()
        val layout = host.layout!!
        // The refresh that autoRefresh starts has already ended by the time isRefreshing is read.
        assertTrue(layout.autoRefresh())
        assertFalse(layout.isRefreshing)
        // The page's context is the activity itself, not a wrapper.
        assertSame(activity, page.context)
    }
}
