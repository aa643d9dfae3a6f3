/*
 * Drives the artifact block holder inside a launched activity, with a RenvilixService loaded
 * through Koin that records every canHandleArtifact and openArtifact call. A fake chat page
 * supplies the block host, bot id, previous page and a card width of 280 through findViewModel.
 * Binding nodes then checks what the holder shows for each artifact state and when it asks the
 * service whether it can handle a table (the prefetch). It also checks what a tap does: open
 * through the service, show a desktop-only toast, start a view intent for a connector message, or
 * do nothing for a closed page.
 */
package renvilix.artifact

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.block5.BlockNode
import app.block5.BlockViewModelProvider
import app.chat.block.BlockDetailConfig
import app.chat.block.BlockHost
import app.data.intpair.IntPair
import com.ss.android.lark.LauncherActivity
import com.valreria.evdanix.chat.ChatParam
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ArtifactBlock
import com.valreria.im.bean.message.block.ArtifactStatus
import com.valreria.im.bean.message.block.Block
import com.valreria.im.bean.message.block.BlockContent
import com.valreria.office.card.R
import com.valreria.platform.IFlowSdkDepend
import com.valreria.platform.service.RenvilixService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RenvilixArtifactBlockHolderTest {
    private val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    private val message = Message().apply { messageId = "m1"; conversationId = "c1" }
    /**
     * asked and opened keep one string per call, so tests can compare exact order and arguments.
     */
    private val asked = mutableListOf<String>()
    private val opened = mutableListOf<String>()
    /**
     * Sets what the recording service answers next; tests flip it to switch between refusing and
     * accepting.
     */
    private var canHandle = true

    /**
     * Loaded before and unloaded after each test, so the holder resolves this recording service
     * only during a test.
     */
    private val flow = module {
        single<IFlowSdkDepend> {
            object : IFlowSdkDepend {
                override val renvilixService = object : RenvilixService {
                    override fun canHandleArtifact(artifact: ArtifactBlock, message: Message, botId: String?, chatType: String, clickEvent: String): Boolean {
                        asked += "${artifact.resourceId} $botId $clickEvent"
                        return canHandle
                    }

                    override fun openArtifact(context: Context, botId: String?, artifact: ArtifactBlock, message: Message, chatType: String, clickEvent: String) {
                        opened += "${artifact.resourceId} $botId $chatType $clickEvent"
                    }
                }
            }
        }
    }

    @Before
    fun setUp() = loadKoinModules(flow)

    @After
    fun tearDown() = unloadKoinModules(flow)

    /** The chat page as the holder finds it: its host (bot, previous page, fragment) and the card width. */
    private fun chatPage(pageFragment: Fragment? = null) = object : BlockViewModelProvider {
        // The fragment is null by default; chatPage(closedPage) passes one that was never added to
        // an activity.
        val host = BlockHost().apply {
            fragment = pageFragment
            chatApi = object : BlockHost.ChatApi {
                override fun getChatParam() = ChatParam(botId = "bot-1", previousPage = "chat_list")
                override fun getBubbleConfig() = object : BlockHost.BubbleConfig {
                    override fun getRecyclerView(): RecyclerView? = null
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun <V> findViewModel(clazz: Class<V>): V? = when (clazz) {
            // Only these two view models are served; IntPair carries the card width of 280 checked
            // later, and any other class yields null.
            BlockDetailConfig::class.java -> BlockDetailConfig(host, null, null) as V
            IntPair::class.java -> IntPair(280, 0) as V
            else -> null
        }

        override fun getBlocks(): List<BlockNode> = emptyList()
    }

    /**
     * Defaults describe a finished table of resource type 15; tests override the status or the
     * type.
     */
    private fun table(status: ArtifactStatus = ArtifactStatus.GENERATED, resourceType: Int = 15) =
        ArtifactBlock(resourceId = "r1", resourceType = resourceType, artifactVersionId = "v1", resourceVersion = "2",
            title = "Sales", url = "https://example.test/base/r1", status = status.value)

    /**
     * blockId is fixed, so every node built here names the same block.
     */
    private fun node(artifact: ArtifactBlock, msg: Message = message) =
        RenvilixArtifactBlockBizModel(msg, Block().apply { blockId = "b1"; content = BlockContent(docBlock = artifact) })

    /** A holder attached to [page], its view shown in the activity. */
    private fun shownHolder(page: BlockViewModelProvider = chatPage()): Pair<RenvilixArtifactBlockHolder, ViewGroup> {
        val holder = RenvilixArtifactBlockHolder()
        holder.attach(page)
        // The holder builds its view into a throwaway parent, and the view is then added to the
        // activity so visibility changes and layout really happen.
        val view = holder.createView(FrameLayout(activity)) as ViewGroup
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return holder to view
    }

    /**
     * Advances the main looper by one second and runs whatever falls due, so delayed work started
     * by binding or by visibility changes takes place.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aTableCardShowsItsStatusPrefetchesOnceWhenSeenAndOpensTheTableOnTap() {
        val (holder, view) = shownHolder()
        // A generating table shows the loading view, and being shown asks the service once under
        // the progress click event.
        holder.bind(node(table(ArtifactStatus.GENERATING)))
        settle()
        val card = view.getChildAt(0) as RenvilixArtifactBlockCard
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.renvilix_loading).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.renvilix_preview).visibility)
        assertEquals(listOf("r1 bot-1 renvilix_artifact_progress_card_click"), asked)

        holder.bind(node(table()))
        // Binding the finished table twice while it is in view must not ask again, so the count
        // stays at 1.
        holder.bind(node(table()))
        settle()
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.renvilix_preview).visibility)
        assertEquals("Sales", card.findViewById<TextView>(R.id.renvilix_generation_title).text.toString())
        assertEquals(activity.getString(R.string.valreria_Renvilix_Doubao_InChat_Artifact_BaseGenerated_Desc),
            card.findViewById<TextView>(R.id.expand_title).text.toString())
        assertEquals(280, card.getChildAt(0).layoutParams.width)
        assertEquals("rebinding the card in view asks no more", 1, asked.size)
        // Hiding and showing twice asks for the finished table only once more, under the result
        // click, so a prefetch is not repeated on every show.
        repeat(2) {
            card.visibility = View.GONE
            settle()
            card.visibility = View.VISIBLE
            settle()
        }
        assertEquals("seen again, the finished table is asked for once, under its result click",
            listOf("r1 bot-1 renvilix_artifact_progress_card_click", "r1 bot-1 renvilix_artifact_result_card_click"), asked)

        // Tapping the card's first child opens through the service with chat type "chat" and the
        // result click event.
        card.getChildAt(0).performClick()
        assertEquals(listOf("r1 bot-1 chat renvilix_artifact_result_card_click"), opened)
        // Statistics events are read from the log under that tag, keeping only the event name
        // before the first space.
        val events = ShadowLog.getLogsForTag("Statistics").map { it.msg.substringBefore(' ') }
        assertTrue(events.containsAll(listOf("renvilix_artifact_progress_card_show", "renvilix_artifact_result_card_click", "renvilix_artifact_open")))
    }

    @Test
    fun aSelectedMessageShowsTheFileCardWhoseTapOpensTheTableAndAFailedPrefetchIsAskedAgain() {
        val (holder, view) = shownHolder()
        // While the service refuses, each bind of the selected node asks again; once it accepts,
        // further binds stop asking.
        canHandle = false
        // onVisibilityChanged(true) marks the node as selected, which switches the holder to the
        // file card.
        val selected = node(table()).apply { onVisibilityChanged(true) }
        holder.bind(selected)
        holder.bind(selected)
        assertEquals(2, asked.size)
        canHandle = true
        holder.bind(selected)
        holder.bind(selected)
        assertEquals("once the host takes it, the same table is not asked again", 3, asked.size)

        // Only one child: the file card takes the card's place instead of being added beside it.
        assertEquals(1, view.childCount)
        val fileCard = view.getChildAt(0)
        assertTrue(fileCard !is RenvilixArtifactBlockCard)
        fileCard.performClick()
        assertEquals(listOf("r1 bot-1 chat renvilix_artifact_result_card_click"), opened)

        holder.bind(node(table()))
        assertTrue("unselected again, the card replaces the file card", view.getChildAt(0) is RenvilixArtifactBlockCard)
        assertEquals(1, view.childCount)
    }

    @Test
    fun desktopOnlyConnectorAndClosedPageArtifactsDoNotOpenTheTable() {
        val (holder, view) = shownHolder()
        // Resource type 8 is for desktop only, so the tap shows a toast instead of opening.
        holder.bind(node(table(resourceType = 8)))
        settle()
        view.getChildAt(0).let { (it as ViewGroup).getChildAt(0).performClick() }
        assertEquals(activity.getString(R.string.valreria_Renvilix_Artifact_OpenOnDesktop_Toast), ShadowToast.getTextOfLatestToast())

        // The artifact_connector ext marks the message as coming from a connector; the tap then
        // starts an ACTION_VIEW intent for the artifact URL instead of going through the service.
        val fromLark = Message().apply { messageId = "m2"; ext = mapOf("artifact_connector" to "lark") }
        holder.bind(node(table(), fromLark))
        settle()
        (view.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.test/base/r1", intent.dataString)

        // On a page whose fragment was never added to an activity, the table is still prefetched
        // but the tap opens nothing.
        val closedPage = Fragment()
        val (other, otherView) = shownHolder(chatPage(closedPage))
        other.bind(node(table()))
        settle()
        (otherView.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // In this whole test only the last holder's bind asks the service, so desktop-only and
        // connector artifacts are never prefetched.
        assertEquals("only the closed page's table is asked for (prefetched)", 1, asked.size)
        assertEquals("neither desktop-only, connector nor closed-page artifacts open a table", emptyList<String>(), opened)
    }
}
