/*
 * Covers several text helpers. They are the inserted-text cache, which maps message ids and keys
 * to values and loads references once; TextSelectionHelper, which reports a settled selection;
 * clickable link and image spans, which pass clicks to a callback; and locale spans, which keep
 * locale order. The selection test needs a do-nothing ActionMode, declared as a field further
 * down.
 */
package text

import android.graphics.Color
import android.os.Looper
import android.text.Spannable
import android.text.TextPaint
import android.text.style.LocaleSpan
import android.widget.TextView
import com.android.ttcjpaysdk.base.utils.html.callback.UniversalClickCallback
import com.valreria.im.bean.IMMetaInfo
import java.util.Locale
import java.util.concurrent.TimeUnit
import locale.LocaleItem
import locale.LocaleItemList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import text.android.LocaleAwareTextView
import text.selection.TextSelectionConfig
import text.selection.TextSelectionHelper
import text.span4.ClickableImageSpan
import text.span4.UniversalClickableSpan
import text.spans.LocaleSpanHelper
import textcache.InsertTextReferenceCache
import textcache.TextContentCache

@RunWith(RobolectricTestRunner::class)
class TextJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun insertedValuesAreFoundInTheirMessageOrInTheMostRecentOneHoldingThem() {
        TextContentCache.putCacheInfo("m1", "v", InsertTextReferenceCache("first", IMMetaInfo.InsertTextReference()))
        TextContentCache.putCacheInfo("m2", "v", InsertTextReferenceCache("second", IMMetaInfo.InsertTextReference()))
        // Without a message id, the lookup answers from the most recent message holding the key,
        // which is m2 after the two puts.
        assertEquals("second", TextContentCache.getDataValue(null, "v", null))
        assertEquals("first", TextContentCache.getDataValue("m1", "v", "test"))
        // After m1 has been looked up by id, a lookup without an id returns "first", so a lookup
        // by id makes that message the most recent.
        assertEquals("first", TextContentCache.getDataValue(null, "v", null))
        // An unknown message id gives null instead of falling back to another message.
        assertNull(TextContentCache.getDataValue("m3", "v", null))

        var loads = 0
        val load = { _: String -> loads++; IMMetaInfo.InsertTextReference() }
        val first = TextContentCache.getOrLoadReference("ref", load)
        // The second request for "ref" returns the cached result, and load has still run only
        // once.
        assertEquals(first, TextContentCache.getOrLoadReference("ref", load))
        assertEquals(1, loads)
        assertNull(TextContentCache.getOrLoadReference(null, load))
    }

    @Test
    fun aSelectionIsReportedOnceItRestsAndTheViewIsLeftUnselectableWhenDisabled() {
        val view = TextView(context).apply { text = "Meeting notes" }
        val selected = mutableListOf<String>()
        val helper = TextSelectionHelper(view, TextSelectionConfig(enableSelection = true, onTextSelected = { selected += it }))
        helper.setEnabled(true)
        assertTrue(view.text is Spannable)
        assertTrue(view.isTextSelectable)
        // The selection runs backwards from 7 to 0, yet the text reported is the first seven
        // characters, "Meeting".
        android.text.Selection.setSelection(view.text as Spannable, 7, 0)
        val callback = view.customSelectionActionModeCallback!!
        callback.onPrepareActionMode(mode, androidx.appcompat.view.menu.MenuBuilder(context))
        // Two prepare calls followed by a 600 ms advance of the looper give a single report, so
        // reporting waits until the selection rests.
        callback.onPrepareActionMode(mode, androidx.appcompat.view.menu.MenuBuilder(context))
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
        assertEquals(listOf("Meeting"), selected)

        helper.setEnabled(false)
        assertFalse(view.isTextSelectable)
        // Disabling removes the custom action mode callback as well as selectability.
        assertNull(view.customSelectionActionModeCallback)
    }

    /**
     * ActionMode is abstract, so this empty implementation exists only to be passed to
     * onPrepareActionMode.
     */
    private val mode = object : android.view.ActionMode() {
        override fun setTitle(title: CharSequence?) {}
        override fun setTitle(resId: Int) {}
        override fun setSubtitle(subtitle: CharSequence?) {}
        override fun setSubtitle(resId: Int) {}
        override fun setCustomView(view: android.view.View?) {}
        override fun invalidate() {}
        override fun finish() {}
        override fun getMenu(): android.view.Menu? = null
        override fun getTitle(): CharSequence? = null
        override fun getSubtitle(): CharSequence? = null
        override fun getCustomView(): android.view.View? = null
        override fun getMenuInflater(): android.view.MenuInflater? = null
    }

    @Test
    fun clicksOnALinkOrAnImageReachTheCallbackAndItsFailuresStayInside() {
        val clicks = mutableListOf<String>()
        val callback = object : UniversalClickCallback {
            override fun onClick(id: String?, data: String, clickType: UniversalClickCallback.ClickType) {
                clicks += "$id:$data:${clickType.value}"
                if (id == "boom") throw IllegalStateException("broken")
            }
        }
        val link = UniversalClickableSpan("a", "https://x.invalid", UniversalClickCallback.ClickType.LINK, callback, false, Color.RED)
        link.onClick(TextView(context))
        // The callback throws for id "boom", but onClick does not let the exception escape, so the
        // test goes on and later clicks are still recorded.
        UniversalClickableSpan("boom", "d", UniversalClickCallback.ClickType.LINK, callback, true, null).onClick(TextView(context))
        val paint = TextPaint()
        link.updateDrawState(paint)
        // The link's paint ends up without underline and in the red colour given.
        assertFalse(paint.isUnderlineText)
        assertEquals(Color.RED, paint.color)

        // An empty first string still gives a span whose click reports img-1 with empty data and
        // type "img".
        val image = ClickableImageSpan(context, "", "img-1", "40xabc", callback)
        image.onImageClick()
        assertEquals(listOf("a:https://x.invalid:link", "boom:d:link", "img-1::img"), clicks)
        val density = android.content.res.Resources.getSystem().displayMetrics.density
        // The expected size is 40 times the display density, rounded by adding 0.5 and then
        // truncating. At density 1.5 that is 60.5, truncated to 60.
        assertEquals((40 * density + 0.5f).toInt(), image.getSize(TextPaint(), "x", 0, 1, null))
    }

    @Test
    fun textLocalesKeepTheirOrder() {
        // Japanese is listed first and English second, and both the span and the view must keep
        // that order.
        val locales = LocaleItemList(listOf(LocaleItem(Locale.JAPANESE), LocaleItem(Locale.ENGLISH)))
        val span = LocaleSpanHelper.toLocaleSpan(locales) as LocaleSpan
        assertEquals(Locale.JAPANESE, span.locales[0])
        val view = LocaleAwareTextView(context)
        LocaleSpanHelper.applyTextLocales(view, locales)
        assertEquals(Locale.ENGLISH, view.textLocales[1])
    }
}
