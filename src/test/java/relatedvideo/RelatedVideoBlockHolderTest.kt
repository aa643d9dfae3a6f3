/*
 * Checks RelatedVideoBlockHolder and its RelatedVideoBizModel. The holder creates a FrameLayout
 * container, and each bind puts one LinearLayout in it with a TextView for every search-video
 * creation. The layout is horizontal for a landscape container and vertical for a portrait one.
 * The holder finds BlockDetailConfig through the provider it is attached to: the config's renderer
 * hooks handle long presses, and its BlockHost feeds bot and page data to RelatedVideoCallbacks.
 */
package relatedvideo

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.block5.BlockNode
import app.block5.BlockViewModelProvider
import app.chat.block.BlockDetailConfig
import app.chat.block.BlockHost
import app.chat.block.BlockRendererHooks
import com.valreria.evdanix.chat.ChatParam
import com.valreria.im.bean.bot.BotModel
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block
import com.valreria.im.bean.message.block.BlockContent
import com.valreria.im.bean.message.block.RichMediaBlock
import com.valreria.im.bean.message.block.RichMediaContainerAttribute
import com.valreria.im.bean.message.block.RichMediaCreation
import com.valreria.im.bean.message.block.RichMediaType
import com.valreria.im.bean.message.block.RichMediaVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RelatedVideoBlockHolderTest {

    /**
     * The container is 16 by 9 by default and 9 by 16 when portrait, which picks the layout
     * orientation. The title is set but hidden.
     */
    private fun block(id: String?, scene: Int, vararg creations: RichMediaCreation, portrait: Boolean = false): Block =
        Block().apply {
            setBlockId(id)
            setContent(BlockContent(richMediaBlock = RichMediaBlock(
                scene = scene,
                creations = creations.toList(),
                containerAttribute = RichMediaContainerAttribute(
                    videoTitle = "Title", videoTitleShow = false,
                    videoWidth = if (portrait) 9L else 16L, videoHeight = if (portrait) 16L else 9L,
                ),
            )))
        }

    /**
     * The creation type defaults to the search video type; any other type is expected to be
     * skipped when rendering.
     */
    private fun video(caption: String, type: Int = RichMediaType.SEARCH_VIDEO.value) =
        RichMediaCreation(type = type, video = RichMediaVideo(id = 7L, videoCaptions = caption))

    @Test
    fun rendersOnlySearchVideosAndAnswersThePageThroughTheCallbacks() {
        val context = RuntimeEnvironment.getApplication()
        // Three creations with the middle one of type 1, so only "first" and "second" should
        // appear, in that order.
        val model = RelatedVideoBizModel(Message(), block("b1", 2, video("first"), video("image", type = 1), video("second")))
        var longPressed = false
        val host = BlockHost().apply {
            // These providers supply the bot id and page names that the callbacks return.
            setBotModelProvider { BotModel("bot-1") }
            setChatParamProvider { ChatParam(previousPage = "feed", currentPage = "chat") }
        }
        val config = BlockDetailConfig(host, null, null).apply {
            // Only the long-press handler is observed; the test checks that it runs when a row is
            // long-pressed.
            setRenderer(BlockRendererHooks(BlockRendererHooks.ActionData(300) { longPressed = true }, null))
        }
        val holder = RelatedVideoBlockHolder()
        holder.attach(object : BlockViewModelProvider {
            @Suppress("UNCHECKED_CAST")
            override fun <V> findViewModel(clazz: Class<V>): V? = if (clazz == BlockDetailConfig::class.java) config as V else null
            override fun getBlocks(): List<BlockNode> = listOf(model)
        })
        // createView returns the container that every later bind fills.
        val container = holder.createView(FrameLayout(context)) as FrameLayout
        holder.bind(model)

        val rows = container.getChildAt(0) as LinearLayout
        assertEquals(LinearLayout.HORIZONTAL, rows.orientation)
        assertEquals(listOf("first", "second"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
        rows.getChildAt(0).performLongClick()
        assertTrue(longPressed)
        assertEquals("RelatedVideoBlockBizModel", model.getTypeName())
        assertEquals("b1", model.getBlockId3())

        val callbacks = RelatedVideoBlockHolder.RelatedVideoCallbacks(holder)
        assertEquals("bot-1", callbacks.getBotId())
        // The host sets no chat type, so the callbacks fall back to "other_default".
        assertEquals("other_default", callbacks.getChatType())
        assertEquals("feed", callbacks.getEnterFrom())
        assertEquals("chat", callbacks.getCurrentPage())

        // Recycling releases the controller but keeps its view; the next bind fills it again.
        holder.onRecycle()
        // The same rows layout object is still there, now emptied of its children.
        assertEquals(0, rows.childCount)
        holder.bind(model)
        // Rebinding adds no second layout; the container still holds one child, and both rows
        // return.
        assertEquals(1, container.childCount)
        assertEquals(2, rows.childCount)
    }

    @Test
    fun blocksMatchOnSceneAndCreationsAndAMissingIdIsEmpty() {
        // a has no id; same has an id and equal scene and caption; otherScene differs only by
        // scene; fewer has no creations.
        val a = RelatedVideoBizModel(Message(), block(null, 2, video("x")))
        val same = RelatedVideoBizModel(Message(), block("other", 2, video("x")))
        val otherScene = RelatedVideoBizModel(Message(), block(null, 3, video("x")))
        val fewer = RelatedVideoBizModel(Message(), block(null, 2))
        // A null block id reads back as an empty string.
        assertEquals("", a.getBlockId3())
        // Comparing against null is always false.
        assertFalse(a.isSameBlock(null))
        assertFalse(a.isSameBlock(otherScene))
        assertFalse(a.isSameBlock(fewer))
        // Creations are compared by hash: distinct creation objects differ, the same list matches.
        assertFalse(a.isSameBlock(same))
        assertTrue(a.isSameBlock(a))
    }

    @Test
    fun aPortraitContainerStacksTheVideos() {
        val context = RuntimeEnvironment.getApplication()
        // A single 9 by 16 video gives a vertical layout with one child.
        val model = RelatedVideoBizModel(Message(), block("b", 2, video("v"), portrait = true))
        val holder = RelatedVideoBlockHolder()
        // No provider is attached here, so binding must also work without BlockDetailConfig.
        val container = holder.createView(FrameLayout(context)) as FrameLayout
        holder.bind(model)
        assertEquals(LinearLayout.VERTICAL, (container.getChildAt(0) as LinearLayout).orientation)
        assertEquals(1, (container.getChildAt(0) as LinearLayout).childCount)
    }

    @Test
    fun aRecycledHolderTakesTheLayoutOfTheNextBlock() {
        val context = RuntimeEnvironment.getApplication()
        val holder = RelatedVideoBlockHolder()
        val container = holder.createView(FrameLayout(context)) as FrameLayout
        holder.bind(RelatedVideoBizModel(Message(), block("a", 2, video("v"))))
        holder.onRecycle()
        // The second block is portrait, so the horizontal layout from the first bind must give way
        // to a vertical one while the container keeps a single child.
        holder.bind(RelatedVideoBizModel(Message(), block("b", 2, video("w"), portrait = true)))
        assertEquals(1, container.childCount)
        assertEquals(LinearLayout.VERTICAL, (container.getChildAt(0) as LinearLayout).orientation)
    }
}
