/*
 * Checks that the pure video controller turns a message's videos into a grid of cards and ties the
 * view model dependency to the message only while bound. Binding fills a PureVideoView's adapter
 * and grid layout and records the message id on the dependency, and release clears that id.
 */
package search.video

import androidx.recyclerview.widget.GridLayoutManager
import org.robolectric.RuntimeEnvironment
import com.valreria.evdanix.chat.search.factory.ExpandCardViewMode
import com.valreria.evdanix.chat.standarduikit.search.view.PureVideoView
import com.valreria.evdanix.chat.standarduikit.search.vm.PureVideoVMDependency
import com.valreria.evdanix.chat.standarduikit.search.vm.PureVideoVmData
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.RichMediaVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PureVideoControllerTest {
    @Test
    fun aMessagesVideosShowAsCardsInItsColumnsAndReleaseForgetsTheMessage() {
        val controller = PureVideoController(RuntimeEnvironment.getApplication())
        val dependency = PureVideoVMDependency(null)
        val message = Message().apply { messageId = "msg-1" }
        // The null in the middle of the video list is skipped, so three entries give two cards.
        controller.bind(
            PureVideoVmData(
                listOf(RichMediaVideo(id = 1L, itemId = "v1"), null, RichMediaVideo(id = 2L, itemId = "v2")),
                ExpandCardViewMode.NORMAL, null, false, 2, false, message,
            ),
            dependency,
        )

        val view = controller.getView() as PureVideoView
        assertEquals(2, view.adapter!!.itemCount)
        assertEquals(2, (view.layoutManager as GridLayoutManager).spanCount)
        assertEquals("msg-1", dependency.lastMessageId)

        // After release, the dependency no longer names the message.
        controller.release()
        assertNull(dependency.lastMessageId)
    }
}
