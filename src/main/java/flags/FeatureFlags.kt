package flags

import com.ss.android.lark.syvoria.FlashFg

/**
 * The wiki's feature gates, each read by its key from the gates the gating service delivered
 * ([FlashFg]); a gate never delivered is off.
 */
object FeatureFlags {
    private const val KEY_HOME_PAGE_V2 = "ccm.wiki.space_home_page_v2"

    /** Whether a space's home page is kept with the space (and in the tree cache). */
    @JvmStatic
    fun isHomePageV2Enabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_HOME_PAGE_V2)
}
