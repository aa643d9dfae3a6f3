/*
 * Binds a research card view to a ResearchBlock and checks the result. The block's markdown is
 * drawn into the markdown text view as a Spanned with bold spans, and the card's first child takes
 * its width from the input. Taps on the click area reach the listener, which has already been told
 * that the content rendered. With no block the card adds no children, and with a block whose text
 * is null the markdown view has no content; neither case reports any event.
 */
package rentalin

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.FrameLayout
import com.ss.android.lark.LauncherActivity
import com.valreria.evdanix.view.textview.impl.CustomMarkdownTextView
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ResearchBlock
import com.valreria.mainbot.impl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A deep research report card: its brief drawn from markdown, its taps handed to the listener. */
@RunWith(RobolectricTestRunner::class)
class SolveNiaCardViewTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    /**
     * The activity comes from the set-up controller, which close tears down after each test.
     */
    private val activity = controller.get()

    @After
    fun close() {
        controller.pause().stop().destroy()
    }
    /**
     * Listener calls are recorded in order, so one list checks both which events fired and in what
     * sequence.
     */
    private val events = ArrayList<String>()
    private val listener = object : SolveNiaCardListener {
        override fun onContentRendered() {
            events += "rendered"
        }

        override fun onCardClicked(context: Context) {
            events += "clicked"
        }

        override fun onCardLongClicked(context: Context) {
            events += "long"
        }
    }

    /**
     * 600 is the width the first test expects on the card's first child; the other arguments stay
     * fixed.
     */
    private fun input(block: ResearchBlock?) = SolveNiaCardViewInput(Message(), true, true, block, 600, false)

    @Test
    fun theBriefIsDrawnFromMarkdownAndTheCardsTapsReachTheListener() {
        val card = SolveNiaCardView(activity)
        activity.showView(FrameLayout(activity).apply { addView(card) })
        card.bind(input(ResearchBlock("Prices **rose** in 2024")), listener)

        val text = card.findViewById<CustomMarkdownTextView>(R.id.markdown_text_view).getMarkdownContent() as Spanned
        assertEquals("Prices rose in 2024", text.toString())
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        // The bold span must cover exactly "rose", the text between the ** markers, which do not
        // appear in the shown string.
        assertEquals("rose", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())
        assertEquals(600, card.getChildAt(0).layoutParams.width)

        val clickArea = card.findViewById<android.view.View>(R.id.click_view)
        clickArea.performClick()
        // performLongClick returns true only when a long-click listener handled the event.
        assertTrue(clickArea.performLongClick())
        assertEquals(listOf("rendered", "clicked", "long"), events)
    }

    @Test
    fun withoutABriefTheCardDrawsNothingAndReportsNothing() {
        val card = SolveNiaCardView(activity)
        card.bind(input(null), listener)
        assertEquals(0, card.childCount)
        // With a block but null text, a view tree is built (the markdown view is found), yet no
        // markdown is set on it.
        card.bind(input(ResearchBlock(null)), listener)
        assertNull(card.findViewById<CustomMarkdownTextView>(R.id.markdown_text_view).getMarkdownContent())
        assertTrue(events.isEmpty())
    }
}
