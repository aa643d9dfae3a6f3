/*
 * Checks that a block holder writes a loading block's text into the view it created and starts an
 * animation on that text, and that recycling clears the text. It also checks that two block models
 * count as the same exactly when their loading blocks are equal, and that two null loading blocks
 * count as the same too.
 */
package soltetix

import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.valreria.evdanix.chat.standarduikit.soltetix.view.SolteTixView
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block
import com.valreria.im.bean.message.block.BlockContent
import com.valreria.im.bean.message.block.LoadingBlock
import com.valreria.im.bean.message.block.TextLoading
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SolteTixBlockHolderTest {
    /**
     * Every model shares the message id "m1", so only the loading block inside the block content
     * can differ between models.
     */
    private fun model(loading: LoadingBlock?) = SolteTixBlockBizModel(
        Message().apply { messageId = "m1" },
        Block().apply { content = BlockContent(loadingBlock = loading) },
    )

    @Test
    fun aLoadingBlockShowsItsTextUntilTheViewIsRecycled() {
        val holder = SolteTixBlockHolder()
        // The holder keeps the view it creates, because the later bind and onRecycle calls are
        // never handed the view. The cast gives the test access to textView.
        val view = holder.createView(FrameLayout(RuntimeEnvironment.getApplication())) as SolteTixView
        holder.bind(model(LoadingBlock(4, TextLoading("Searching the web"))))
        assertEquals("Searching the web", view.textView.text.toString())
        // A non-null animation shows that bind started animating the text view, not only set its
        // text.
        assertTrue(view.textView.animation != null)
        holder.onRecycle()
        // After onRecycle the text is empty, so a recycled view shows nothing from the old block.
        assertEquals("", (view.textView as TextView).text.toString())
    }

    @Test
    fun blocksAreTheSameWhenTheirLoadingIsEqual() {
        assertTrue(model(LoadingBlock(2, TextLoading("a"))).isSameBlock(model(LoadingBlock(2, TextLoading("a")))))
        // Only the first number differs between these loading blocks, and that alone makes the two
        // blocks different.
        assertFalse(model(LoadingBlock(2, TextLoading("a"))).isSameBlock(model(LoadingBlock(4, TextLoading("a")))))
        assertTrue(model(null).isSameBlock(model(null)))
    }
}
