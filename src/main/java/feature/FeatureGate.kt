/*
 * Reads each search gate from FlashFg's instance on every call, with nothing cached here, so a
 * gate change there shows at the next call. Each getter has its own private key constant, and a
 * new gate needs both. Some getter names differ from their keys, so go by the key a getter reads.
 */
package feature

import com.ss.android.lark.syvoria.FlashFg

/**
 * The search feature gates, each read by its key from the gates the gating service delivered
 * ([FlashFg]); a gate never delivered is off.
 */
object FeatureGate {
    /**
     * The keys are compile-time constants inlined at each use; changing one changes which
     * delivered gate its getter reads.
     */
    private const val KEY_SEARCH_RESULT_FINISHED = "lark.search.result.finished"
    private const val KEY_SEARCH_DOC_LONG_PRESS_TIP = "lark.search.doc.long_press_tip"
    private const val KEY_SEARCH_KNOWLEDGE = "lark.search.knowledge"
    private const val KEY_SEARCH_KNOWLEDGE_BRAND = "lark.search.knowledge.brand"
    private const val KEY_SEARCH_LOAD_MORE = "lark.search.load_more"
    private const val KEY_SEARCH_KNOWLEDGE_V2 = "lark.search.knowledge.v2"
    private const val KEY_SEARCH_KNOWLEDGE_LIFECYCLE_OBSERVE = "lark.search.knowledge.lifecycle_observe"
    private const val KEY_SEARCH_KNOWLEDGE_UNIFIED_CARD = "lark.search.knowledge.unified_card"
    private const val KEY_SEARCH_CHAT_INFO_FILTER = "lark.search.chat_info_filter"
    private const val KEY_SEARCH_QA = "lark.search.qa"
    private const val KEY_SEARCH_QA_UNCONSUMED = "lark.search.qa.unconsumed"
    private const val KEY_SEARCH_SPOTLIGHT_ENTITY = "lark.search.spotlight.entity"
    private const val KEY_SEARCH_SPOTLIGHT_FACILITY = "lark.search.spotlight.facility"
    private const val KEY_SEARCH_SPOTLIGHT_APP_BOT = "lark.search.spotlight.app_bot"
    private const val KEY_SEARCH_ONCALL = "lark.search.oncall"
    private const val KEY_SEARCH_LOCAL = "lark.search.local"
    private const val KEY_SEARCH_OFFLINE = "lark.search.offline"
    private const val KEY_SEARCH_EXTRA = "lark.search.extra"
    private const val KEY_SEARCH_UD_ICON = "lark.search.ud_icon"

    /**
     * Despite its general name, this reads only the search-result-finished gate.
     */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_RESULT_FINISHED)

    @JvmStatic
    fun isDocLongPressTipEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_DOC_LONG_PRESS_TIP)

    /**
     * The knowledge-related getters each read their own key. None of them checks this gate first,
     * so a caller that needs both must test both.
     */
    @JvmStatic
    fun isKnowledgeSearchEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_KNOWLEDGE)

    /**
     * Reads the knowledge brand gate.
     */
    @JvmStatic
    fun isDoubaoBrandEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_KNOWLEDGE_BRAND)

    @JvmStatic
    fun isLoadMoreEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_LOAD_MORE)

    @JvmStatic
    fun isKnowledgeV2Enabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_KNOWLEDGE_V2)

    @JvmStatic
    fun isLifecycleObserveEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_KNOWLEDGE_LIFECYCLE_OBSERVE)

    @JvmStatic
    fun isUnifiedKnowledgeCardEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_KNOWLEDGE_UNIFIED_CARD)

    @JvmStatic
    fun isChatInfoFilterEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_CHAT_INFO_FILTER)

    @JvmStatic
    fun isQaSearchEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_QA)

    /**
     * Reads the QA unconsumed key on its own, without consulting isQaSearchEnabled.
     */
    @JvmStatic
    fun isUnconsumedQaEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_QA_UNCONSUMED)

    /**
     * The spotlight entity, facility and app-bot gates are separate keys; turning one on leaves
     * the others as delivered.
     */
    @JvmStatic
    fun isSpotlightEntityEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_SPOTLIGHT_ENTITY)

    /**
     * Reads the spotlight facility gate.
     */
    @JvmStatic
    fun isFacilitySearchEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_SPOTLIGHT_FACILITY)

    @JvmStatic
    fun isSpotlightAppBotEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_SPOTLIGHT_APP_BOT)

    @JvmStatic
    fun isOncallSearchEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_ONCALL)

    /**
     * Local and offline search are separate gates, so as far as this code goes both can be on at
     * once.
     */
    @JvmStatic
    fun isLocalSearchEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_LOCAL)

    @JvmStatic
    fun isOfflineSearchEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_OFFLINE)

    @JvmStatic
    fun isExtraSearchEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_EXTRA)

    @JvmStatic
    fun isUdIconEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_SEARCH_UD_ICON)
}
