/*
 * Checks that SpacingCalculator takes its widths from BubbleWidthCalculator according to the
 * chat's modes. Thread mode decides before wide-bubble mode, and wide-bubble mode before
 * single-line mode. SyraLor mode picks the image width for the maximum content width and the
 * merged width for the bubble content width. A chat with no mode set gets the reply width. In
 * compact layout beside an avatar, only the plain chat takes 2 dp off the text bubble width.
 */
package spacing

import org.robolectric.RuntimeEnvironment
import android.content.Context
import app.chat.messagecontent.BubbleWidthCalculator
import app.list.model.ChatContext2
import com.ss.android.lark.utils.UIHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpacingCalculatorTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Every mode defaults to off, so each call turns on only the modes that one case compares.
     */
    private fun chat(thread: Boolean = false, syraLor: Boolean = false, wide: Boolean = false, singleLine: Boolean = false) =
        SpacingCalculator(object : ChatContext2 {
            // widthProvider returns null, so each expected width is worked out from the 1080
            // passed in rather than from a provider.
            override fun widthProvider() = null
            override fun isThreadMode() = thread
            override fun isSyraLorMode() = syraLor
            override fun isWideBubbleMode() = wide
            override fun isSingleLineMode() = singleLine
        })

    @Test
    fun theFirstModeOfTheChatDecidesTheBubbleWidth() {
        // Thread mode wins over wide mode here. The calculator's second flag, true, arrives as the
        // last argument of the thread width.
        assertEquals(BubbleWidthCalculator.getThreadContentWidth(context, 1080, false, true),
            chat(thread = true, wide = true).getMaxContentWidth(context, 1080, true, true, false))
        assertEquals(BubbleWidthCalculator.getImageBubbleWidth(context, false, 1080, true),
            chat(syraLor = true).getMaxContentWidth(context, 1080, false, false, true))
        // Wide mode wins over single-line mode, and the three flags passed are all false.
        assertEquals(BubbleWidthCalculator.getWideBubbleWidth(context, 1080),
            chat(wide = true, singleLine = true).getMaxContentWidth(context, 1080, false, false, false))
        // With no mode set and the first flag true, the calculator falls back to the reply width.
        assertEquals(BubbleWidthCalculator.getReplyWidth(context, 1080), chat().getMaxContentWidth(context, 1080, true, false, false))
    }

    @Test
    fun compactLayoutReachesTheContentOnlyBesideAnAvatarOutsideThreads() {
        assertEquals(BubbleWidthCalculator.getThreadContentWidth(context, 1080, false, false),
            chat(thread = true).getBubbleContentWidth(context, 1080, true, false, true))
        assertEquals(BubbleWidthCalculator.getMergedBubbleWidth(context, false, 1080, false),
            chat(syraLor = true).getBubbleContentWidth(context, 1080, true, false, true))
        // Only the plain chat subtracts 2 dp from the text bubble width. Thread mode and SyraLor
        // mode use their own width functions unchanged.
        assertEquals(BubbleWidthCalculator.getTextBubbleWidth(context, false, 1080) - UIHelper.dp2px(2f),
            chat().getBubbleContentWidth(context, 1080, true, false, true))
    }
}
