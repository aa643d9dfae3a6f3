/*
 * Tests BubbleBannerMapper.buildBanner, which turns a reach request into a bubble-banner event
 * keyed by thread. Only a bottom target on a thread page with a real thread id gives a banner. The
 * payload is filled from the page info, the request's scene, the policy, the first button and the
 * context. The info helper builds one fixed request, and the tests vary only the display target
 * and the policy.
 */
package reach.floating

import bubble.banner.BubbleBannerAction
import bubble.banner.BubbleBannerAnchorInfo
import bubble.banner.BubbleBannerDisplayConfig
import bubble.banner.BubbleBannerExtra
import com.valreria.reach.api.ReachButtonType
import com.valreria.reach.api.ReachPosition
import com.valreria.reach.api.ReachType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import reach.GlobalReachTarget
import reach.ReachAction
import reach.ReachButton
import reach.ReachContent
import reach.ReachContext
import reach.ReachInfo
import reach.ReachMeta
import reach.ReachPolicy
import reach.ReachTarget
import reach.TargetPageReachTarget

class BubbleBannerMapperTest {

    /**
     * The thread id has surrounding spaces and the conversation id is the placeholder -1, so the
     * tests can see the trimming and the placeholder being dropped.
     */
    private val threadPage = mapOf(
        "page_id" to "thread", "thread_id" to " t1 ", "conversation_id" to "-1", "query_message_id" to "m1",
    )

    /**
     * The button's first action feeds the banner's action. The context's request_info and
     * popup_scene feed the extra, and the remaining extra entries pass through as a map.
     */
    private fun info(display: ReachTarget, policy: ReachPolicy = ReachPolicy(priority = 5, durationMs = 1500L, dismissal = "KEEP")) =
        ReachInfo(
            request = ReachMeta(type = ReachType.BANNER, pushScene = "onboarding"),
            display = display,
            policy = policy,
            config = ReachContent(
                title = "Title", icon = "tail", subtitle = "Body",
                buttons = listOf(ReachButton(ReachButtonType.NORMAL, null, "Open", listOf(ReachAction(2, mapOf("url" to "u"))))),
            ),
            contextHolder = ReachContext(context = mapOf("request_info" to "r"), extra = mapOf("popup_scene" to "p", "k" to "v")),
        )

    @Test
    fun aBottomBannerOnAThreadPageBecomesABubbleBanner() {
        // No position is passed here; the default is accepted, whereas the TOP position in the
        // next test is refused.
        val target = TargetPageReachTarget(
            reachPageInfo = threadPage,
            displayPolicy = mapOf("show_timing" to "3", "dismiss_timing" to "2", "keep_on_leave" to "true"),
        )
        val event = BubbleBannerMapper.buildBanner(info(target))!!

        // The banner's key is the trimmed thread id.
        assertEquals(BubbleBannerAnchorInfo("t1"), event.key)
        val input = event.payload
        // The -1 conversation id becomes an empty string.
        assertEquals("", input.convId)
        assertEquals("onboarding", input.scene)
        assertEquals("m1", input.messageId)
        assertEquals("Open", input.ui.buttonTitle)
        // 1500 ms round up to 2 s; only 1 and 3 are kept as timings; "KEEP" is the keep policy 1
        assertEquals(BubbleBannerDisplayConfig(3, 0, 2L, true, 1, 5), input.displayConfig)
        assertEquals(BubbleBannerExtra("r", null, "p", mapOf("k" to "v")), input.extra)
        assertEquals(BubbleBannerAction(2, mapOf("url" to "u")), input.action)
    }

    @Test
    fun otherPagesPositionsAndMissingThreadsGiveNoBanner() {
        // A global target, a top position, a page other than thread and a -1 thread id each give
        // null.
        assertNull(BubbleBannerMapper.buildBanner(info(GlobalReachTarget(ReachPosition.BOTTOM))))
        assertNull(BubbleBannerMapper.buildBanner(info(TargetPageReachTarget(position = ReachPosition.TOP, reachPageInfo = threadPage))))
        assertNull(BubbleBannerMapper.buildBanner(info(TargetPageReachTarget(reachPageInfo = threadPage + ("page_id" to "chat")))))
        assertNull(BubbleBannerMapper.buildBanner(info(TargetPageReachTarget(reachPageInfo = threadPage + ("thread_id" to "-1")))))
        val noDuration = BubbleBannerMapper.buildBanner(
            info(TargetPageReachTarget(reachPageInfo = threadPage), ReachPolicy(durationMs = 0L, dismissal = "none"))
        )!!
        // With a zero duration and no display timings, every timing is zero and keep-on-leave is
        // false. The dismissal none maps to 2 and the priority ends up 0.
        assertEquals(BubbleBannerDisplayConfig(0, 0, 0L, false, 2, 0), noDuration.payload.displayConfig)
    }
}
