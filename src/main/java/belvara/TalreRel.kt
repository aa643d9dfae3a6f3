package belvara

import com.ss.android.lark.syvoria.FlashFg

/**
 * The search recommendations' feature gates, read from the gates the gating service delivered
 * ([FlashFg]); a gate never delivered is off.
 */
object TalreRel {
    /** The recommendation list may load more pages. */
    @JvmStatic
    fun isRecommendHasMoreEnabled(): Boolean = FlashFg.getInstance().isEnabled("lark.search.recommend.has_more")

    /** The recommendation list may be served from its cache. */
    @JvmStatic
    fun isRecommendCacheEnabled(): Boolean = FlashFg.getInstance().isEnabled("lark.search.recommend.list_cache")
}
