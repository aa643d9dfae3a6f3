/*
 * Tests SearchDynamicRender, which builds views from a JSON layout and a JSON components map. A
 * "flex" node becomes a YogaLayout holding its subviews. A "text" node becomes an
 * EllipsizedEmojiconTextView whose "<key>" text is looked up in the components map. The tests
 * check rendering and tap handling, null results for unusable input, and fold reporting that
 * depends on visibility.
 */
package search.render

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.facebook.yoga.android.YogaLayout
import com.ss.android.lark.search.ui.result.SearchDependencyHolder
import com.ss.android.lark.widget.EllipsizedEmojiconTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchDynamicRenderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val render = SearchDynamicRender(context)
    /**
     * The components map that "<title>" and "<owner>" are looked up in.
     */
    private val components = """{"components":{"title":"Quarterly plan","owner":"Ana"}}"""
    private val savedDependency = SearchDependencyHolder.dependency

    @After
    fun restore() {
        SearchDependencyHolder.dependency = savedDependency
    }

    @Test
    fun aFlexRowRendersItsTextsFromTheComponentsAndOpensItsSchemaWhenTapped() {
        val opened = mutableListOf<String>()
        // Swaps the global dependency to record openSchema calls; restore() puts the original back
        // after the test.
        SearchDependencyHolder.dependency = object : SearchDependencyHolder.ISearchUiDependency {
            override fun openSchema(context: android.content.Context, schema: String) { opened += schema }
        }
        // Five subviews are given but only two are expected: the image node, the unknown key and
        // the blank text produce no child.
        val data = """{"type":"flex","direction":"row","click":"app://doc/1","padding_left":4,"subviews":[
            {"type":"text","text":"<title>","text_size":16,"ellipsize":"middle","max_lines":3,"fold_lines":2,"flex_grow":1},
            {"type":"text","text":"<owner>"},
            {"type":"image","text":"<title>"},
            {"type":"text","text":"<missing>"},
            {"type":"text","text":"  "}]}"""

        val view = render.createView(data, components, "row") as YogaLayout

        assertEquals(2, view.childCount)
        val title = view.getChildAt(0) as EllipsizedEmojiconTextView
        assertEquals("Quarterly plan", title.text.toString())
        // text_size 16 is applied in sp, while the second text, with no size given, gets 12 sp.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics), title.textSize, 0.01f)
        assertEquals(TextUtils.TruncateAt.MIDDLE, title.ellipsize)
        // fold_lines 2 sets maxLines even though max_lines is 3.
        assertEquals(2, title.maxLines)
        val owner = view.getChildAt(1) as EllipsizedEmojiconTextView
        assertEquals("Ana", owner.text.toString())
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics), owner.textSize, 0.01f)
        assertEquals(4, view.paddingLeft)
        view.performClick()
        assertEquals(listOf("app://doc/1"), opened)
    }

    @Test
    fun blankOrMalformedDataAndUnknownRootsGiveNoView() {
        // Blank data, malformed JSON, a key missing from an empty components map and an unknown
        // root type such as "list" each give null.
        assertNull(render.createView(" ", components, "row"))
        assertNull(render.createView("{not json", components, "row"))
        assertNull(render.createView("""{"type":"text","text":"<title>"}""", "{}", "row"))
        assertNull(render.createView("""{"type":"list"}""", components, "row"))
    }

    @Test
    fun aFoldedTextReportsWhetherItGotEllipsizedOnlyWhileVisible() {
        val states = mutableListOf<Boolean>()
        render.setListener(object : SearchDynamicRender.EllipsisCallback {
            override fun onEllipsisStateChanged(ellipsized: Boolean) { states += ellipsized }
        })
        val data = """{"type":"text","text":"<title>","fold_lines":1}"""

        val shown = render.createView(data, components, "t") as EllipsizedEmojiconTextView
        // Measured 400 px wide and laid out so the text has a line layout before the pre-draw
        // passes run.
        shown.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        shown.layout(0, 0, 400, shown.measuredHeight)
        shown.viewTreeObserver.dispatchOnPreDraw()
        shown.viewTreeObserver.dispatchOnPreDraw()
        // Two pre-draw passes produce a single report, false, so the title is not ellipsized at
        // this width.
        assertEquals(listOf(false), states)
        // While visible, fold_lines 1 limits the text to one line.
        assertEquals(1, shown.maxLines)

        // After the render is marked hidden, new text views are not limited and ellipsizing is
        // reported off.
        render.onVisibilityChanged(false)
        val hidden = render.createView(data, components, "t") as EllipsizedEmojiconTextView
        assertEquals(Int.MAX_VALUE, hidden.maxLines)
        assertTrue(!render.isEllipsizeEnabled())
    }
}
