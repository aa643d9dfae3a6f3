/*
 * Builds a fixed table of the four listed policies indexed by their own keys, serves lookups by
 * surface and mode, and recomputes the main-conversation scene ids in list order on every read.
 */
package suggest.wcb

import com.valreria.suggest.impl.wcb.model.WcbSurface
import com.valreria.suggest.impl.wcb.policy.MainConversationPolicy
import com.valreria.suggest.impl.wcb.policy.NewConversationPolicy
import com.valreria.suggest.impl.wcb.policy.WcbComponents
import com.valreria.suggest.impl.wcb.scene.WcbMode

/**
 * 单一数据源：Key -> Policy（带 sceneId 映射）。
 */
internal object WcbPolicyRegistry {

    /**
     * associateBy keeps insertion order and lets a later policy with an equal key overwrite an
     * earlier one.
     */
    private val policyByKey: Map<WcbPolicyKey, WcbComponents> =
        listOf<WcbComponents>(
            // main + quick expert
            MainConversationPolicy(WcbPolicyKey(WcbSurface.MAIN_CONVERSATION, WcbMode.QUICK_EXPERT), 1),

            // main + office task
            MainConversationPolicy(WcbPolicyKey(WcbSurface.MAIN_CONVERSATION, WcbMode.OFFICE_TASK), 10),

            // new + quick expert
            NewConversationPolicy(WcbPolicyKey(WcbSurface.NEW_CONVERSATION, WcbMode.QUICK_EXPERT), 12),

            // new + office task
            NewConversationPolicy(WcbPolicyKey(WcbSurface.NEW_CONVERSATION, WcbMode.OFFICE_TASK), 11),
        ).associateBy { it.key }

    /**
     * 主会话的 SceneId 列表（基于注册的 policy 推导）
     *
     * - 会去重
     */
    val sceneIds: Set<Int>
        get() =
            policyByKey.values
                .filter { it.key.surface == WcbSurface.MAIN_CONVERSATION }
                .map { it.scene }
                .toCollection(linkedSetOf())

    /**
     * Returns null for any surface and mode pair absent from the table, which the holder reports
     * as NoPolicy.
     */
    fun findPolicy(key: WcbPolicyKey): WcbComponents? = policyByKey[key]
}
