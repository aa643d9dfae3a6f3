/*
 * Checks the link card on a message search result, which is built only when its feature gate is
 * on. addContents inflates two link rows and a more-links label into the container. The bind calls
 * fill a row and wire its click to mark the attachment opened, and updateMoreCount shows how many
 * links are left over. reset hides the rows, and with the gate off the card stays empty and inert.
 */
package search.ui.linkcard

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.lark.search.dto.info.MessageAttachment
import com.ss.android.lark.search.dto.info.TagContent
import com.ss.android.lark.search.ui.R
import com.ss.android.lark.syvoria.FlashFg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkCardViewTest {
    private val context = RuntimeEnvironment.getApplication()
    private val gate = "lark.search.message.link_card"

    /**
     * The gate lives in the shared FlashFg singleton, so it is switched off after each test.
     */
    @After
    fun turnOff() {
        FlashFg.getInstance().update(mapOf(gate to false))
    }

    @Test
    fun withTheGateOnTheCardShowsItsLinksAndCountsTheRestAndATapMarksTheLinkOpened() {
        FlashFg.getInstance().update(mapOf(gate to true))
        val container = FrameLayout(context)
        val card = LinkCardView()
        card.addContents(context, container)
        assertEquals(View.VISIBLE, container.visibility)
        val first = container.findViewById<View>(R.id.inner_link_1)

        val attachment = MessageAttachment("Design review", "docs page").apply {
            titleTagList = listOf(TagContent(TagContent.TAG_HIGHLIGHT, TagContent.Content("review")))
        }
        var opened = 0
        card.bindFirstLinkClick(attachment) { opened++ }
        assertEquals("Design review", first.findViewById<TextView>(R.id.link_title).text.toString())
        assertEquals("docs page", first.findViewById<TextView>(R.id.link_summary).text.toString())
        assertFalse(attachment.linkClicked)
        // One tap both runs the given callback and marks the attachment clicked, including for
        // reporting.
        first.performClick()
        assertEquals(1, opened)
        assertTrue(attachment.linkClicked)
        assertTrue(attachment.isLinkClickedForReport())

        val more = container.findViewById<TextView>(R.id.inner_link_more)
        // The label counts the total minus those shown, so 5 minus 2 gives 3; with nothing left
        // over, it is hidden and emptied.
        card.updateMoreCount(5, 2)
        assertEquals(View.VISIBLE, more.visibility)
        assertEquals("Show 3 more links", more.text.toString())
        card.updateMoreCount(2, 2)
        assertEquals(View.GONE, more.visibility)
        assertEquals("", more.text.toString())

        card.reset()
        assertEquals(View.GONE, first.visibility)
        assertEquals(View.GONE, container.findViewById<View>(R.id.inner_link_2).visibility)
    }

    @Test
    fun withTheGateOffNothingIsInflatedAndBindingDoesNothing() {
        val container = FrameLayout(context)
        val card = LinkCardView()
        card.addContents(context, container)
        // With the gate off, nothing is inflated and the container is hidden; the bind and count
        // calls then change nothing.
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
        val attachment = MessageAttachment("t", "s")
        card.bindSecondLinkClick(attachment) {}
        card.updateMoreCount(4, 1)
        assertFalse(attachment.linkClicked)
    }
}
