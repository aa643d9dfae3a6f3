/*
 * Tests how the knowledge container places one rendered answer view in a stream card, or in a
 * unified card when the unified-card gate is on, and how it hands that view back. A recording
 * LoadableView, a recording SearchConfig and a substitute knowledge dependency all append to one
 * shared calls list, so each assertion checks which events happened and in what order. The global
 * dependency holder and the gate are restored after every test, so later tests start from the
 * original values.
 */
package search.emptyview

import android.view.View
import android.widget.TextView
import com.ss.android.lark.search.SearchDependencyHolder
import com.ss.android.lark.search.dto.SearchConfig
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.knowledge.UnifiedKnowledgeCardView
import com.ss.android.lark.search.ui.result.view.LoadableView
import com.ss.android.lark.syvoria.FlashFg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SearchKnowledgeContainerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every recorder appends here, so list equality checks both which callbacks fired and their
     * order.
     */
    private val calls = mutableListOf<String>()
    /**
     * The same answer view is used throughout, so walking up its parent chain shows where the
     * container attached it.
     */
    private val answer = View(context)
    private val loadable = object : LoadableView {
        override val view: View get() = answer
        override fun refresh() { calls += "refresh" }
    }
    private val config = object : SearchConfig {
        override fun onResultClick(info: SearchBaseInfo, fromUser: Boolean, position: Int) {}
        override fun onKnowledgeItemClick(info: SearchBaseInfo, expand: Boolean, position: Int) { calls += "item $position" }
    }
    /**
     * Captured when the test instance is built, before any test swaps the holder, so restore()
     * puts back the original dependency.
     */
    private val savedDependency = SearchDependencyHolder.dependency

    @After
    fun restore() {
        SearchDependencyHolder.dependency = savedDependency
        // FlashFg is a process-wide instance, so the gate is switched off again or the unified
        // path would leak into other tests.
        FlashFg.getInstance().update(mapOf(UNIFIED to false))
    }

    private fun recordHistory() {
        // Replaces the global dependency and reuses the saved commonDependency, so only the
        // knowledge callbacks are recorded.
        SearchDependencyHolder.dependency = object : SearchDependencyHolder.ISearchDependency {
            override val commonDependency = savedDependency.commonDependency
            override val knowledgeDependency = object : SearchDependencyHolder.IKnowledgeDependency {
                // A null view records nothing, so a "release" entry means a real view was passed
                // back.
                override fun releaseRenderView(view: View?) { if (view != null) calls += "release" }
                override fun uploadHistory(info: KnowledgeInSearchInfo) { calls += "history" }
            }
        }
    }

    /**
     * Depth-first walk that collects every TextView under a view, so a label can be found by its
     * text without knowing the layout.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theStreamCardShowsTheRenderedAnswerPassesTapsOnAndHandsItBackWhenHidden() {
        recordHistory()
        val container = SearchKnowledgeContainer(context, loadable, CommonSearchEmptyViewImpl(context))
        val stream = container.getStreamView()

        container.showKnowledgeEmpty(true, KnowledgeInSearchInfo(), config)
        assertEquals(View.VISIBLE, stream.visibility)
        // The answer sits one wrapper below the stream view, and clicking that wrapper is what
        // produces "item 0".
        assertSame(stream, answer.parent.parent)
        (answer.parent as View).performClick()
        texts(stream).first { it.text.toString() == "More answers" }.performClick()
        // The answer tap reports position 0 to onKnowledgeItemClick, and "More answers" then calls
        // refresh on the loadable.
        assertEquals(listOf("item 0", "refresh"), calls)

        // Releasing while an answer is shown returns true and uploads its history through the
        // knowledge dependency.
        assertTrue(container.releaseKnowledgeView())
        assertEquals("history", calls.last())

        // Hiding with null info and config detaches the answer and passes it to releaseRenderView,
        // so a second release finds nothing and returns false.
        container.showKnowledgeEmpty(false, null, null)
        assertEquals(View.GONE, stream.visibility)
        assertEquals(null, answer.parent)
        assertEquals("release", calls.last())
        assertFalse(container.releaseKnowledgeView())
    }

    @Test
    fun withTheUnifiedGateTheCardBindsTheRendererAndReportsItsHistoryOnRelease() {
        // The gate is turned on before the container is built and shown.
        FlashFg.getInstance().update(mapOf(UNIFIED to true))
        recordHistory()
        val container = SearchKnowledgeContainer(context, loadable, CommonSearchEmptyViewImpl(context))

        container.showKnowledgeEmpty(true, KnowledgeInSearchInfo(), config)
        // Runs queued main-looper tasks before the card is inspected.
        ShadowLooper.idleMainLooper()
        val card = answer.parent.parent as UnifiedKnowledgeCardView
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals(View.GONE, container.getStreamView().visibility)
        // Only the loadable's refresh is recorded, because this test clicks nothing.
        assertEquals(listOf("refresh"), calls)

        assertTrue(container.releaseKnowledgeView())
        assertEquals("history", calls.last())

        container.showKnowledgeEmpty(false, null, null)
        assertEquals(View.GONE, card.visibility)
    }

    private companion object {
        const val UNIFIED = "lark.search.knowledge.unified_card"
    }
}
