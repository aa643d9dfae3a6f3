/*
 * Shared helpers for bubble banner reporting: one checks whether a reach arrived through the
 * client bridge at the bottom position, and the other builds a BubbleBannerEvent for tracking from
 * a ReachInfo. Unlike BubbleBannerMapper, the builder applies no type or page gate and tolerates
 * non-target displays by using empty strings.
 */
package reach.floating

import com.valreria.evdanix.chat.bubble.floating.BubbleBannerSource
import com.valreria.reach.api.ReachButtonType
import com.valreria.reach.api.ReachPosition
import com.valreria.reach.api.ReachRequestSource
import bubble.banner.BubbleBannerExtra
import reach.ReachInfo
import reach.TargetPageReachTarget
import reach.event.BubbleBannerEvent

/** 气泡 BANNER 展示的共用辅助。 */
internal object ReachBannerUtils {

    /** 判断当前触达是否命中"客户端 bridge + BOTTOM" 展示窗口。 */
    fun isClientBridgeBottom(info: ReachInfo): Boolean =
        info.requestSource == ReachRequestSource.CLIENT_BRIDGE &&
            info.display.position == ReachPosition.BOTTOM

    /** 从 [ReachInfo] 构建气泡渠道的溯源结构。 */
    fun buildBannerInfo(info: ReachInfo): BubbleBannerEvent {
        // A display that is not a TargetPageReachTarget gives null, so the conversation and
        // message ids fall back to "".
        val target = info.display as? TargetPageReachTarget
        // popup_scene is kept apart; the remaining extras go both to the nested BubbleBannerExtra
        // and to the event's own logExtra, and an empty map becomes null.
        val nonPopupExtra = info.contextHolder.extra
            .filterKeys { it != "popup_scene" }
        val popupScene = info.contextHolder.extra["popup_scene"]
        // Duration rounds up to whole seconds, e.g. 2001 ms gives 3; a null durationMs gives 0.
        return BubbleBannerEvent(
            scene = info.scene.ifBlank { null },
            body = info.request,
            convId = target?.reachPageInfo?.get("conversation_id")
                ?: "",
            messageId = target?.reachPageInfo?.get("query_message_id")
                ?: "",
            title = info.config.title.orEmpty(),
            content = info.config.subtitle,
            deeplinkTail = info.config.icon,
            buttonTitle = info.config.buttons
                ?.firstOrNull { it.type == ReachButtonType.NORMAL }
                ?.title,
            duration = info.policy.durationMs
                ?.let { (it + 999L) / 1000L } ?: 0L,
            priority = info.policy.priority ?: 0,
            source = BubbleBannerSource.CMD,
            bubbleBannerExtra = BubbleBannerExtra(
                requestInfo = info.contextMap["request_info"],
                trackingInfo = info.contextMap["tracking_info"],
                popupScene = popupScene,
                logExtra = nonPopupExtra.takeIf { it.isNotEmpty() },
            ),
            logExtra = nonPopupExtra.takeIf { it.isNotEmpty() },
        )
    }
}
