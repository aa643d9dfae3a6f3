package belvara

import com.ss.android.lark.syvoria.FlashFg

/**
 * The search views' feature gates, read from the gates the gating service delivered
 * ([FlashFg]); a gate never delivered is off.
 */
class SearchTalreRel {
    /** Recommendations may be served from the cache. */
    fun isCacheSupported(): Boolean = FlashFg.getInstance().isEnabled("lark.search.recommend.cache")

    /** A link result's extra info (subtitle) is refreshed as it updates. */
    fun isExtroInfoUpdateEnabled(): Boolean = FlashFg.getInstance().isEnabled("lark.search.url.extra_info_update")

    /** Link results show icons for more kinds of links. */
    fun isUrlIconMoreTypesEnabled(): Boolean = FlashFg.getInstance().isEnabled("lark.search.url.icon_more_types")
}
