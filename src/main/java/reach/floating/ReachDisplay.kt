package reach.floating

import android.content.Context
import bubble.banner.BubbleBannerAnchorInfo
import bubble.banner.BubbleBannerInput
import com.valreria.reach.api.ReachCloseReason
import reach.ReachListener
import reach.ReachOutcome
import reach.ViewPair

/**
 * 气泡 BANNER 展示位抽象。
 *
 * 由各宿主实现，并注册到 [ReachDisplayRegistry]，供查询当前可用的展示位。
 */
interface ReachDisplay {

    /**
     * 该展示位当前是否可用。
     */
    fun isAvailable(): Boolean

    /**
     * 当前展示位绑定的锚点；[ReachDisplayRegistry.findAvailable] 以此与查询的锚点比较相等。
     */
    val session: BubbleBannerAnchorInfo?

    /**
     * 展示位的 Context。
     */
    val context: Context?

    /**
     * 尝试把 BANNER 展示到当前展示位。
     *
     * @param input 要展示的 BANNER 输入。
     * @param onBannerCreated BANNER 创建后以字符串标识回调。
     * @return true 表示已展示。
     */
    fun tryShow(
        input: BubbleBannerInput,
        rspId: String,
        listener: ReachListener,
        viewPair: ViewPair,
        onBannerCreated: (String) -> Unit,
    ): Boolean

    /**
     * 关闭指定 rspId 的 BANNER。
     *
     * @return true 表示已关闭。
     */
    fun close(rspId: String, reason: com.valreria.reach.api.ReachCloseReason): Boolean

    /**
     * 由 [BubbleBannerInput] 创建 BANNER，结果以 [ReachOutcome] 返回。
     */
    fun createBanner(input: BubbleBannerInput): ReachOutcome
}
