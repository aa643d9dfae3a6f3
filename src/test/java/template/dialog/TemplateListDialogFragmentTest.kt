/*
 * Opens TemplateListDialogFragment from the launcher's screen list and checks what fills its
 * fragment container. When a host CreationService is registered through Koin, the container holds
 * the feed that service supplies; otherwise it holds a built-in feed showing an empty row. open
 * idles the main looper so the dialog is shown and its fragments attached before they are looked
 * up by tag and id.
 */
package template.dialog

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.creation4.CreationScrollable
import app.creation4.ScrollToTopHost
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.valreria.evdanix.actionbar.model.Icon2
import com.valreria.evdanix.view.NovaTitleBarEx
import com.valreria.platform.IFlowSdkDepend
import com.valreria.platform.api.Image
import com.valreria.platform.service.CreationService
import com.valreria.uaigc.impl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TemplateListDialogFragmentTest {
    private val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /**
     * A feed fragment returned by the injected service; it only counts scroll-to-top calls.
     */
    class Feed : Fragment(), ScrollToTopHost {
        var scrolls = 0
        override fun scrollToTopAndRefresh(isScrollToTop: Boolean) {
            scrolls++
        }
    }

    private fun open(): TemplateListDialogFragment {
        Screens.all.first { it.title == "TemplateListDialogFragment" }.open(activity)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("template_list") as TemplateListDialogFragment
    }

    @Test
    fun theListShowsTheHostsCreationFeedUnderATitleBar() {
        val feed = Feed()
        val flow = module {
            // The creation service always returns the same feed instance, so the test can check
            // that the dialog embeds exactly that fragment.
            single<IFlowSdkDepend> {
                object : IFlowSdkDepend {
                    override val creationService = object : CreationService {
                        override fun generateTemplateCreationFeedFragment(scrollable: CreationScrollable): Fragment = feed
                    }
                }
            }
        }
        loadKoinModules(flow)
        try {
            val dialog = open()
            assertTrue(dialog.dialog!!.isShowing)
            assertSame(feed, dialog.childFragmentManager.findFragmentById(R.id.fragment_container))
            // The dialog hands the feed its bot and conversation ids as arguments.
            assertEquals("bot-1", feed.requireArguments().getString("argBotId"))
            assertEquals("cvs-1", feed.requireArguments().getString("argConversationId"))
            val titleBar = dialog.requireView().findViewById<LinearLayout>(R.id.ll_root).getChildAt(0)
            assertTrue(titleBar is NovaTitleBarEx)
        } finally {
            // The module is unloaded even when an assertion fails, so later tests see no host
            // feed.
            unloadKoinModules(flow)
        }
    }

    @Test
    fun theProgramsFeedShowsItsEmptyItemUnderTheTitleBarWithNoServer() {
        val dialog = open()
        assertTrue(dialog.requireView().findViewById<LinearLayout>(R.id.ll_root).getChildAt(0) is NovaTitleBarEx)
        val feed = dialog.childFragmentManager.findFragmentById(R.id.fragment_container)!!
        assertTrue(feed is ScrollToTopHost)
        val list = feed.requireView() as RecyclerView
        // A RecyclerView creates no child rows until it is measured and laid out, so both are done
        // at 480 by 800 before the rows are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals(2, list.childCount)
        assertEquals(activity.getString(com.bytedance.ee.bear.templates.R.string.template_feed_empty), (list.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun anActionBarIconBecomesAnImageWithZeroForAMissingSize() {
        // The missing height becomes 0, while the width 24 is kept; both come out as Long.
        assertEquals(Image(url = "u", width = 24L, height = 0L), Icon2("u", 24, null).toImage())
    }
}
