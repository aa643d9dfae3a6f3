/*
 * Checks the EGC template search screen opened from the launcher's screen list. The model's
 * request carries the template type, source and query as parameters, and typing into the page's
 * edit field runs a search. With no server in the test, that search ends in a single text row
 * explaining why no results came.
 */
package search.template

import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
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
class EgcSearchFragmentTest {
    @Test
    fun aWordTypedSearchesTheEgcTemplatesAndShowsWhyNoneCame() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        Screens.all.first { it.title == "EgcSearchFragment" }.open(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.screen_container) as EgcSearchFragment

        val request = EgcSearchModel(activity).request(20, "0", "plan")
        assertEquals("egc", request.params["template_type"])
        assertEquals("3", request.params["source"])
        assertEquals("plan", request.params["query"])

        // The page is a vertical layout: its first child is the search field, and its second is a
        // scroll view that holds the result rows.
        val page = (fragment.requireView() as ViewGroup).getChildAt(0) as LinearLayout
        (page.getChildAt(0) as EditText).setText("plan")
        // The short wait and the looper drain let the typed query's work finish before the results
        // are read.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        val results = (page.getChildAt(1) as ScrollView).getChildAt(0) as LinearLayout
        assertEquals(1, results.childCount)
        assertTrue((results.getChildAt(0) as TextView).text.startsWith("No server for"))
    }
}
