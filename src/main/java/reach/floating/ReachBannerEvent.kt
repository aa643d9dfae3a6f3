/*
 * Carries the thread anchor as key and the mapped banner input as payload; getObjects hands both
 * to ParamsBase, key first.
 */
package reach.floating

import bubble.banner.BubbleBannerAnchorInfo
import bubble.banner.BubbleBannerInput
import params.ParamsBase

/**
 * 触达 BANNER 事件。key=线程锚点，payload=映射后的 [BubbleBannerInput]。
 */
class ReachBannerEvent(
    val key: BubbleBannerAnchorInfo,
    val payload: BubbleBannerInput,
) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(key, payload)
}
