/*
 * Renders a field description made of text, URL and mention segments into a TextView, and checks
 * the spans that come out. The renderer takes the fragment so it can reach the DocViewModel's
 * origin URL. A mention that points at the document already open is expected to show a warning
 * instead of opening it. The test finds that warning by walking the window's views for its text.
 */
package renvilix.card.attachment

import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.text.span3.BaseCommentSpan
import app.text.span3.DocAtSpan
import app.text.span3.TextLinkSpan
import com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.SegmentModel
import com.bytedance.ee.bear.browser.plugin.PluginViewModelProviders
import com.bytedance.ee.bear.document.DocViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SegmentDescriptionRendererTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The fragment is added with commitNow, so it is attached before the renderer looks up its
     * view models.
     */
    private val fragment = Fragment().also {
        activity.supportFragmentManager.beginTransaction().add(it, "card").commitNow()
    }

    @Test
    fun aFieldDescriptionShowsItsLinksAndALinkToTheOpenDocumentOnlyWarns() {
        // The open document's origin URL is /renvilix/tbl1 plus a table query, while the mention's
        // URL is /renvilix/tbl1, so the two are expected to count as the same document.
        PluginViewModelProviders.getFragmentViewModel(fragment, DocViewModel::class.java).originUrl = "/renvilix/tbl1?table=t1"
        val view = TextView(activity)
        SegmentDescriptionRenderer.bindDescription(
            listOf(
                SegmentModel(text = "See "),
                SegmentModel(SegmentModel.TYPE_URL, "guide", "https://example.com/guide"),
                SegmentModel(text = " and "),
                SegmentModel(SegmentModel.TYPE_MENTION, "this table", "/renvilix/tbl1", "tbl1", 4),
            ),
            view, fragment
        )
        // Segments are joined with no separators, and each segment contributes only its text.
        assertEquals("See guide and this table", view.text.toString())
        // TextLinkSpan and DocAtSpan are both found when querying for BaseCommentSpan.
        val spans = (view.text as Spanned).getSpans(0, view.text.length, BaseCommentSpan::class.java)
        assertEquals("https://example.com/guide", spans.filterIsInstance<TextLinkSpan>().single().linkUrl)

        // The warning appears only after the main looper runs, so the looper is idled before
        // looking for it.
        spans.filterIsInstance<DocAtSpan>().single().onClick(view)
        ShadowLooper.idleMainLooper()
        assertEquals(true, shows(activity.window.decorView, "This link opens the current document"))
    }

    /**
     * Searches the view tree depth first for a TextView with exactly this text.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}
