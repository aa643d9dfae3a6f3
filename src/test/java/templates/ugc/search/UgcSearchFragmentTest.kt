/*
 * Opens the user-template search screen from the launcher and drives it. It checks the request
 * built for a query, the message shown when no server answers, and how a deleted template leaves
 * the shown categories. The page is the first child of the fragment's root view, with the search
 * field as its first child and a scrolling result list as its second.
 */
package templates.ugc.search

import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ee.bear.templates.search.base.BasePresenter
import com.bytedance.ee.bear.templates.search.base.BaseSearchFragment
import com.bytedance.ee.bear.templates.search.base.BaseView
import com.bytedance.ee.bear.templates.search.base.SearchModel
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.ss.android.lark.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UgcSearchFragmentTest {
    private val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private fun openSearch(): UgcSearchFragment {
        Screens.all.first { it.title == "UgcSearchFragment" }.open(activity)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.screen_container) as UgcSearchFragment
    }

    private fun page(fragment: UgcSearchFragment) = (fragment.requireView() as ViewGroup).getChildAt(0) as LinearLayout

    @Test
    fun aWordTypedSearchesTheUserTemplatesAndShowsWhyNoneCame() {
        val fragment = openSearch()
        // Building a request directly shows the fixed template_type and source parameters set
        // beside the query.
        val request = UgcSearchModel(activity).request(20, "0", "weekly")
        assertEquals("ugc", request.params["template_type"])
        assertEquals("2", request.params["source"])
        assertEquals("weekly", request.params["query"])

        (page(fragment).getChildAt(0) as EditText).setText("weekly")
        // The test waits 200 ms of real time before idling the main looper, so work scheduled by
        // the typed text has time to run.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        val results = (page(fragment).getChildAt(1) as ScrollView).getChildAt(0) as LinearLayout
        assertEquals(1, results.childCount)
        // With no server registered, the only result row is a text explaining that.
        assertTrue((results.getChildAt(0) as TextView).text.startsWith("No server for"))
    }

    @Test
    fun aDeletedTemplateLeavesEveryCategoryThatHoldsIt() {
        val fragment = openSearch()
        // The fragment's private listener field is read by reflection to reach its BaseView, so
        // results can be fed in directly.
        val field = BaseSearchFragment::class.java.getDeclaredField("listener").apply { isAccessible = true }
        val view = field.get(fragment) as BaseView
        view.showResult(
            listOf(
                SearchModel.Template("t1", "Weekly report", "Reports", 22),
                SearchModel.Template("t2", "Daily report", "Reports", 22),
                SearchModel.Template("t1", "Weekly report", "Team", 22)
            )
        )

        // A deletion is announced by setting deleteToken on the activity-scoped SearchViewModel.
        // Since "t1" is in both categories, Reports keeps only t2, and Team stays listed but
        // empty.
        ViewModelProvider(activity)[BasePresenter.SearchViewModel::class.java].deleteToken.value = "t1"
        shadowOf(Looper.getMainLooper()).idle()

        val left = view.getCategoryTab()!!.categoryList.associate { c -> c.name to c.templates.map { it.objToken } }
        assertEquals(mapOf("Reports" to listOf("t2"), "Team" to emptyList<String>()), left)
    }
}
