/*
 * Attaches a PureVideoBlockHolder to a view-model provider that answers only BlockDetailConfig,
 * whose host records visibility and refresh calls. It then binds a message block whose rich media
 * mixes creations with and without a video. createView returns the same view on every call, and
 * binding fills that PureVideoView's adapter with one item per creation that has a video. The
 * second test binds a block with no rich media to a holder that was never attached.
 */
package pure.video.block

import app.block5.BlockNode
import app.block5.BlockViewModelProvider
import app.chat.block.BlockDetailConfig
import app.chat.block.BlockHost
import android.widget.FrameLayout
import com.valreria.evdanix.chat.standarduikit.search.view.PureVideoView
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block
import com.valreria.im.bean.message.block.BlockContent
import com.valreria.im.bean.message.block.RichMediaBlock
import com.valreria.im.bean.message.block.RichMediaCreation
import com.valreria.im.bean.message.block.RichMediaVideo
import im.block.PureVideoBlockModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PureVideoBlockHolderTest {
    /**
     * Wraps the given block content in a PureVideoBlockModel for message m1.
     */
    private fun model(content: BlockContent?) = PureVideoBlockModel(
        Message().apply { messageId = "m1" },
        Block().apply { this.content = content },
    )

    @Test
    fun aBlocksVideosShowInTheControllersViewAroundAPlayerReset() {
        val events = mutableListOf<String>()
        val host = BlockHost().apply {
            // Records each host callback so that their order can be checked.
            onVisibilityChanged = { visible -> events += "visible=$visible" }
            onRefresh = { events += "refresh" }
        }
        val holder = PureVideoBlockHolder()
        holder.attach(object : BlockViewModelProvider {
            @Suppress("UNCHECKED_CAST")
            override fun <V> findViewModel(clazz: Class<V>): V? =
                if (clazz == BlockDetailConfig::class.java) BlockDetailConfig(host, null, null) as V else null

            override fun getBlocks(): List<BlockNode> = emptyList()
        })
        val view = holder.createView(FrameLayout(RuntimeEnvironment.getApplication()))
        // A second createView, even with a new parent, returns the first view.
        assertSame(view, holder.createView(FrameLayout(RuntimeEnvironment.getApplication())))

        // Three creations, the middle one without a video, so two items are expected.
        holder.bind(model(BlockContent(richMediaBlock = RichMediaBlock(creations = listOf(
            RichMediaCreation(video = RichMediaVideo(id = 1L)), RichMediaCreation(), RichMediaCreation(video = RichMediaVideo(id = 2L)),
        )))))

        assertEquals(2, (view as PureVideoView).adapter!!.itemCount)
        // Binding hides the host and then refreshes it, twice over, in this order.
        assertEquals(listOf("visible=false", "refresh", "visible=false", "refresh"), events)
    }

    @Test
    fun aBlockWithoutRichMediaBindsNothing() {
        val holder = PureVideoBlockHolder()
        val view = holder.createView(FrameLayout(RuntimeEnvironment.getApplication())) as PureVideoView
        // Binding content with no rich media leaves the adapter empty or unset, and both read as
        // zero.
        holder.bind(model(BlockContent()))
        assertEquals(0, view.adapter?.itemCount ?: 0)
    }
}
