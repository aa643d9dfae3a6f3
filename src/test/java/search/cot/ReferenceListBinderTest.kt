/*
 * Checks ReferenceListBinder on a zoomed list of two references. Binding alone reports nothing.
 * After a full layout, each card is reported once through ZoomInViewListener, and tapping a card
 * reports its index.
 */
package search.cot

import android.view.View
import android.widget.TextView
import com.valreria.im.bean.message.Reference
import com.valreria.im.bean.message.TextCard
import com.valreria.im.bean.message.VideoCard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReferenceListBinderTest {
    private val calls = mutableListOf<String>()
    /**
     * Records each callback as a string; an exposed line names the card's text or video id.
     */
    private val listener = object : ZoomInViewListener {
        override fun onToolConfirmed(idx: Int?, second: Int?, toolType: String?, reference: Reference?) {
            calls += "exposed $idx ${reference?.textCard?.id ?: reference?.videoCard?.id}"
        }

        override fun onReferenceSelected(idx: Int, reference: Reference?) {
            calls += "selected $idx"
        }

        override fun onDismiss() {
            calls += "dismiss"
        }
    }

    @Test
    fun theZoomedListShowsEachSourceReportsEachWholeCardOnceAndTellsWhichWasTapped() {
        val binder = ReferenceListBinder(RuntimeEnvironment.getApplication())
        val input = EvvaLiaZoomInViewInput(
            reference = listOf(Reference(textCard = TextCard("t1", "Guide")), Reference(videoCard = VideoCard("v1", "Demo"))),
            idx = 3, toolType = "web", messageId = "m1",
        )
        binder.bind(input, listener)
        // Nothing is reported before the view has been laid out.
        assertEquals(emptyList<String>(), calls)

        val list = binder.zoomInView.getSearchReferenceList()
        assertEquals(2, list.adapter!!.itemCount)
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        binder.zoomInView.measure(size, size)
        binder.zoomInView.layout(0, 0, 1000, 1000)
        // A second measure and layout pass runs after requestLayout, and each card is still
        // reported only once.
        list.requestLayout()
        binder.zoomInView.measure(size, size)
        binder.zoomInView.layout(0, 0, 1000, 1000)
        assertEquals(listOf("exposed 0 t1", "exposed 1 v1"), calls)

        val second = list.getChildAt(1) as android.view.ViewGroup
        // The second card's second child shows the video card's title.
        assertEquals("Demo", (second.getChildAt(1) as TextView).text.toString())
        second.performClick()
        assertEquals("selected 1", calls.last())
    }
}
