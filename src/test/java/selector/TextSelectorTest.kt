/*
 * Covers SelectorManager, which follows a RecyclerView's scrolling and hands the selected text
 * view to the host and to the message menu. It also covers the text selector of a single
 * SelectorTextView. The tests share a listener that records selector callbacks into events in
 * order, and a host whose selectorView the manager sets and clears. Scrolls are played by calling
 * the listeners a List2 has kept, not by moving the list.
 */
package selector

import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valreria.evdanix.chat.component.bottom.reference.ReferenceMsgComponentView
import com.valreria.evdanix.view.MessageMenu
import com.valreria.evdanix.view.textview.impl.CustomMarkdownTextView
import com.valreria.evdanix.view.textview.impl.SelectorTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selector.SelectorHost
import selector.SelectorManager
import selector.SelectorRestoreInfo
import textselection.SelectionContract
import android.text.Spannable
import android.view.View

/** The chat's text selection: the manager that follows the list, and the selector of one text. */
@RunWith(RobolectricTestRunner::class)
class TextSelectorTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds callbacks in call order; JUnit makes a new instance per test, so it starts empty in
     * each.
     */
    private val events = ArrayList<String>()
    private val listener = object : SelectionContract.SelectionListener {
        override fun onSelectionChanged(dismissed: Boolean) {
            events += "changed:$dismissed"
        }

        override fun onShow() {
            events += "show"
        }
    }
    private val host = object : SelectorHost {
        // Starts null; the manager sets it when a text is selected and clears it on reset.
        override var selectorView: SelectorTextView? = null
    }

    /** A list that keeps the scroll listeners added to it, so a test can play a scroll to them. */
    private class List2(context: android.content.Context) : RecyclerView(context) {
        val listeners = ArrayList<OnScrollListener>()

        /**
         * Keeps its own copy of each listener while still registering it, so scroll can call
         * exactly the listeners the manager added.
         */
        override fun addOnScrollListener(listener: OnScrollListener) {
            listeners += listener
            super.addOnScrollListener(listener)
        }

        /**
         * Calls onScrollStateChanged on every kept listener, and onScrolled only when dy is not
         * zero, so settling to idle reports no scroll distance.
         */
        fun scroll(state: Int, dy: Int = 0) = listeners.forEach {
            it.onScrollStateChanged(this, state)
            if (dy != 0) it.onScrolled(this, 0, dy)
        }
    }

    private fun listWith() = List2(context).apply { layoutManager = LinearLayoutManager(context) }

    @Test
    fun selectingATextHandsItToTheHostAndTheMenuAndResetLetsItGo() {
        val manager = SelectorManager()
        val list = listWith()
        manager.attach(list, null, host)
        val markdown = CustomMarkdownTextView(context).apply { setMarkdown("**hello** world") }
        // Selecting under the key "block-1" makes the markdown view both the host's selectorView
        // and the view attached to MessageMenu.
        manager.select(markdown, "block-1")
        assertSame(markdown, host.selectorView)
        assertSame(markdown, MessageMenu.attachedMarkdownView())

        // Resetting against the same list clears the host's selectorView.
        manager.reset(list)
        assertNull(host.selectorView)
    }

    @Test
    fun aDetachedSelectionIsSuspendedOnStopAndDroppedWithALoadingQuoteOnTheNextScroll() {
        val manager = SelectorManager()
        val list = listWith()
        val quote = ReferenceMsgComponentView(context).apply { showReferenceInput(loading = true) }
        manager.attach(list, quote, host)
        // Sets the selected key and its restore info directly, marking that block's text view as
        // detached with its selector.
        manager.selectedKey = "block-1"
        manager.restoreInfos["block-1"] = SelectorRestoreInfo(0, 5, isTextViewDetachedWithSelector = true, outsideTouchInterceptor = null)

        // The first drag and settle leave the loading quote visible, so on this pass the detached
        // selection is kept.
        list.scroll(RecyclerView.SCROLL_STATE_DRAGGING, dy = 10)
        list.scroll(RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(View.VISIBLE, quote.visibility)

        // The next drag drops it: the quote is hidden and no longer loading, and every restore
        // info is removed.
        list.scroll(RecyclerView.SCROLL_STATE_DRAGGING, dy = 10)
        assertEquals(View.GONE, quote.visibility)
        assertFalse(quote.isReferenceLoading())
        assertTrue(manager.restoreInfos.isEmpty())
    }

    @Test
    fun theSelectorHighlightsTellsItsListenerAndShowsAgainWhenTheListSettles() {
        val parent = FrameLayout(context)
        val text = SelectorTextView(context).apply { text = "select me please" }
        parent.addView(text)
        // Lays the text out, one pixel square, before the selector is used.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 1, 1)
        val selector = text.textSelector
        selector.callback = listener
        // Selecting 7 to 9 adds exactly one BackgroundColorSpan to the text's Spannable.
        selector.select(7, 9)
        assertEquals(1, (text.text as Spannable).getSpans(0, text.text.length, android.text.style.BackgroundColorSpan::class.java).size)

        // A drag followed by a return to idle calls onShow once and nothing else.
        selector.onStateChanged(RecyclerView.SCROLL_STATE_DRAGGING)
        selector.onStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(listOf("show"), events)

        // Touching outside reports changed:false and reset reports changed:true. After that,
        // selecting is false and the highlight span is gone.
        selector.onTouchOutside()
        selector.reset()
        assertEquals(listOf("show", "changed:false", "changed:true"), events)
        assertFalse(selector.selecting)
        assertEquals(0, (text.text as Spannable).getSpans(0, text.text.length, android.text.style.BackgroundColorSpan::class.java).size)
    }
}
