/*
 * Turns a ReachInfo into a ReachBannerEvent, but only for a bottom BANNER reach aimed at the
 * thread page, keyed by the normalized thread id. The payload copies the text fields from
 * info.config and derives display timing, duration and keep policy from the target's displayPolicy
 * and info.policy. Context extras are split so that popup_scene travels on its own and the rest
 * become log extras. A reach that fails the gate or lacks a thread id yields null.
 */
package reach.floating

import bubble.banner.BubbleBannerAction
import bubble.banner.BubbleBannerAnchorInfo
import bubble.banner.BubbleBannerDisplayConfig
import bubble.banner.BubbleBannerExtra
import bubble.banner.BubbleBannerInput
import bubble.banner.BubbleIdUtils
import com.valreria.evdanix.chat.bubble.floating.BubbleBannerSource
import com.valreria.evdanix.chat.bubble.floating.BubbleBannerStyle
import com.valreria.evdanix.chat.bubble.floating.BubbleBannerUI
import com.valreria.reach.api.ReachButtonType
import com.valreria.reach.api.ReachPosition
import com.valreria.reach.api.ReachType
import reach.ReachInfo
import reach.TargetPageReachTarget

/** [ReachInfo] -> [BubbleBannerInput] 的映射。 */
object BubbleBannerMapper {

    /**
     * 解析 timing 配置：仅 1 与 3 原样保留，空/非法/其他值→0。
     */
    private fun parseTiming(value: String?): Int {
        // toIntOrNull sends null, "" and non-numeric text to else; e.g. "3" gives 3, while "2"
        // gives 0.
        return when (value?.toIntOrNull()) {
            1 -> 1
            3 -> 3
            else -> 0
        }
    }

    /** 解析 keepPolicy 映射。 */
    private fun parseKeepPolicy(value: String?): Int {
        // equals on a nullable receiver is false for null, so null maps to 0; "KEEP" gives 1 and
        // "None" gives 2.
        return when {
            value.equals("keep", ignoreCase = true) -> 1
            value.equals("none", ignoreCase = true) -> 2
            else -> 0
        }
    }

    /** 当 convId 为 "-1" / 空 / 全空白时返回 null。 */
    private fun normalizeConversationId(raw: String?): String? =
        raw?.trim()?.takeIf { it.isNotEmpty() && it != "-1" }

    /**
     * 构建 [ReachBannerEvent]；仅当触达类型为 BANNER 且展示位置为 BOTTOM 且
     * 目标页面为 thread 时返回值，否则返回 null。
     *
     * convId 可缺省，仅 threadId 必须存在。
     */
    fun buildBanner(info: ReachInfo): ReachBannerEvent? {
        // Only TargetPageReachTarget carries the page info and display policy read below, so other
        // display types stop here.
        val target = (info.display as? TargetPageReachTarget) ?: return null

        // All three conditions must hold; a missing reachPageInfo compares null with "thread" and
        // is rejected.
        if (info.type != ReachType.BANNER ||
            target.position != ReachPosition.BOTTOM ||
            target.reachPageInfo?.get("page_id") != "thread"
        ) {
            return null
        }

        // A missing, blank or "-1" conversation id is allowed here and is passed on as an empty
        // string.
        val convId = normalizeConversationId(target.reachPageInfo?.get("conversation_id"))
        // threadId 必须存在。
        val threadId = BubbleIdUtils.normalizeId(target.reachPageInfo?.get("thread_id"))
            ?: return null

        // 从 ReachInfo.context 中剔除 popup_scene。
        val popupExtra = info.contextHolder.extra.filterKeys { it != "popup_scene" }

        // The button title and the action both come from the first NORMAL button, and the action
        // is that button's first action, or null. Duration rounds milliseconds up to whole
        // seconds: 1500 gives 2 and 1000 gives 1, while null, 0 or a negative value gives 0.
        // keep_on_leave accepts only the exact strings "true" and "false"; any other value falls
        // back to false.
        val event = ReachBannerEvent(
            key = BubbleBannerAnchorInfo(
                threadId = threadId,
            ),
            payload = BubbleBannerInput(
                source = BubbleBannerSource.CMD,
                convId = convId ?: "",
                scene = info.scene.ifBlank { null },
                ui = BubbleBannerUI(
                    style = BubbleBannerStyle.fromValue(info.config.layout),
                    title = info.config.title,
                    deeplinkTail = info.config.icon,
                    content = info.config.subtitle,
                    buttonTitle = info.config.buttons.firstOrNull { it.type == ReachButtonType.NORMAL }?.title,
                ),
                messageId = target.reachPageInfo?.get("query_message_id"),
                displayConfig = BubbleBannerDisplayConfig(
                    showTiming = parseTiming(target.displayPolicy?.get("show_timing")),
                    dismissTiming = parseTiming(target.displayPolicy?.get("dismiss_timing")),
                    duration = info.policy.durationMs?.takeIf { it > 0 }?.let {
                        (it + 999L) / 1000L
                    } ?: 0L,
                    keepOnLeave = target.displayPolicy?.get("keep_on_leave")?.toBooleanStrictOrNull() ?: false,
                    keepPolicy = parseKeepPolicy(info.policy.dismissal),
                    priority = info.policy.priority ?: 0,
                ),
                extra = BubbleBannerExtra(
                    requestInfo = info.contextMap["request_info"],
                    trackingInfo = info.contextMap["tracking_info"],
                    popupScene = info.contextHolder.extra["popup_scene"],
                    logExtra = popupExtra.takeIf { it.isNotEmpty() },
                ),
                action = info.config.buttons
                    .firstOrNull { it.type == ReachButtonType.NORMAL }
                    ?.actions
                    ?.firstOrNull()
                    ?.let { BubbleBannerAction(type = it.type, data = it.data) },
            ),
        )

        return event
    }
}
