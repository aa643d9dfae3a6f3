/*
 * Checks two widget renderer caches and a line builder. ViewWidgetCache keys renderers on a view
 * plus a range and strings, keeps the first renderer stored for a key and returns it on every
 * lookup. The group cache lives in a list under a view tag, matches without the last key and hands
 * each entry out once. clearCache removes that list whole.
 */
package richtext.span

import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.text.Spanned
import org.robolectric.RuntimeEnvironment
import io.noties.markwon.html.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetCacheTest {

    /**
     * A renderer with no view and no size, used only as an identity to compare.
     */
    private class Renderer : WidgetRenderer {
        override fun getView(): View? = null
        override fun measure(textView: TextView, spanned: Spanned, widget: TextWidget, maxWidth: Int, extras: Map<String, Any>?): Size? = null
    }

    @Test
    fun viewCacheMatchesAllValuesAndKeepsItsEntries() {
        val view = View(RuntimeEnvironment.getApplication())
        val first = Renderer()
        ViewWidgetCache.put(view, 0, 4, "card", "text", "", "k", first)
        // A second put under the same key does not replace the first renderer.
        ViewWidgetCache.put(view, 0, 4, "card", "text", "", "k", Renderer())

        assertSame(first, ViewWidgetCache.find(view, 0, 4, "card", "text", "", "k"))
        assertSame(first, ViewWidgetCache.find(view, 0, 4, "card", "text", "", "k"))
        // Changing only the last value misses.
        assertNull(ViewWidgetCache.find(view, 0, 4, "card", "text", "", "other"))
    }

    @Test
    fun groupCacheHandsEachRendererOutOnceIgnoringTheKey() {
        val group = FrameLayout(RuntimeEnvironment.getApplication())
        val renderer = Renderer()
        group.setTag(R.id.markwon_cached_widget_list, mutableListOf(CachedWidget(1, 2, "card", "t", "e", "k", renderer)))

        // A different extra misses even though the other values match.
        assertNull(find(group, 1, 2, "card", "t", "other"))
        // The key "k" is not passed and does not need to match.
        assertSame(renderer, find(group, 1, 2, "card", "t", "e"))
        // The entry was removed by the earlier find.
        assertNull(find(group, 1, 2, "card", "t", "e"))
        clearCache(group)
        assertNull(group.getTag(R.id.markwon_cached_widget_list))

        val lines = TextLineBuilder()
        assertEquals("", lines.build())
        lines.appendLine("a")
        lines.appendLine("b")
        // Lines are joined by a newline with none after the last one, and no lines give an empty
        // string.
        assertEquals("a\nb", lines.build())
    }
}
