package quickreply

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.valreria.evdanix.chat.standarduikit.quickreply.viewmodel.QuickReplyItemListener
import com.valreria.evdanix.chat.standarduikit.quickreply.viewmodel.QuickReplyVMData
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block
import com.valreria.im.bean.message.block.MiveRaContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import com.valreria.evdanix.chat.quickreply.IMoaGrantingAppletService
import quickreply.applet.ILifecycleView
import quickreply.applet.MoaGrantingAppletHelper
import quickreply.thinking.QuickReplyThinkingBizModel
import quickreply.thinking.QuickReplyThinkingHolder

@RunWith(RobolectricTestRunner::class)
class QuickReplyTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theQuickRepliesShowAsButtonsAndAClickTellsWhichReply() {
        val picked = mutableListOf<String>()
        val presenter = QuickReplyPresenter(context)
        presenter.bind(QuickReplyVMData("m-1", listOf("Yes", "Later")), object : QuickReplyItemListener {
            override fun onQuickReplyClick(messageId: String, index: Int, reply: String) {
                picked += "$messageId:$index:$reply"
            }
        })
        val view = presenter.getView() as LinearLayout
        assertEquals(listOf("Yes", "Later"), (0 until view.childCount).map { (view.getChildAt(it) as Button).text.toString() })
        view.getChildAt(1).performClick()
        assertEquals(listOf("m-1:1:Later"), picked)

        presenter.bind(QuickReplyVMData("m-2", listOf("OK")), null)
        assertEquals(1, view.childCount)
        assertFalse(MoaGrantingAppletHelper.isAppletServiceAvailable())
    }

    private fun model(finished: Boolean, content: MiveRaContent): QuickReplyThinkingBizModel {
        val message = Message().apply { messageId = "m-3" }
        val block = Block().apply { setFinish(finished) }
        return QuickReplyThinkingBizModel(message, block, content)
    }

    @Test
    fun theThinkingBlockShowsItsStatusWithASpinnerUntilItFinishes() {
        val content = MiveRaContent("Thinking…", MiveRaContent.Icon("https://example.invalid/l.png", "https://example.invalid/d.png"))
        val holder = QuickReplyThinkingHolder()
        val view = holder.createView(FrameLayout(context)) as LinearLayout
        holder.bind(model(false, content))
        assertEquals("Thinking…", (view.getChildAt(1) as TextView).text.toString())
        assertEquals(View.VISIBLE, (view.getChildAt(0) as ProgressBar).visibility)
        holder.bind(model(true, content))
        assertEquals(View.GONE, view.getChildAt(0).visibility)
        holder.onRecycle()
        assertEquals("", (view.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun aThinkingBlockIsTheSameOnlyWithTheSameContentAndState() {
        val content = MiveRaContent("Thinking…", MiveRaContent.Icon("light", "dark"))
        val loading = model(false, content)
        assertTrue(loading.isSameBlock(model(false, content.copy())))
        assertFalse(loading.isSameBlock(model(true, content)))
        assertEquals("dark", loading.formatLabel(true))
        assertEquals("light", loading.formatLabel(false))
        val bare = model(false, MiveRaContent())
        assertEquals("", bare.getLabel())
        assertEquals("", bare.formatLabel(true))
    }

    @Test
    fun theAppletServicesCardViewReachesTheCaller() {
        val card = object : ILifecycleView {
            override fun getView(): View = View(context)
        }
        val applet = module {
            single<IMoaGrantingAppletService> { object : IMoaGrantingAppletService {
                override fun createCardView(context: android.content.Context): ILifecycleView = card
            } }
        }
        loadKoinModules(applet)
        try {
            assertTrue(MoaGrantingAppletHelper.isAppletServiceAvailable())
            assertSame(card, MoaGrantingAppletHelper.createAppletCardView(context))
        } finally {
            unloadKoinModules(applet)
        }
    }
}
