package flags

import com.ss.android.lark.syvoria.FlashFg

/**
 * The wiki's feature gates, each read by its key from the gates the gating service delivered
 * ([FlashFg]); a gate never delivered is off.
 */
object FeatureFlags {
    private const val KEY_HOME_PAGE_V2 = "ccm.wiki.space_home_page_v2"
    private const val KEY_MOVE_SPACE_FOLDER = "ccm.wiki.move_space_folder"
    private const val KEY_RALLAVO_ROUTE = "ccm.mobile.rallavo_route"

    /** Whether the wiki move picker moves the node itself (else it hands the picked target back). */
    @JvmStatic
    fun isWikiMoveSpaceFolderEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_MOVE_SPACE_FOLDER)

    /** Whether pickers hand their results back through the Rallavo router when they run inside it. */
    @JvmStatic
    fun isRallavoRouteEnabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_RALLAVO_ROUTE)

    /** Whether a space's home page is kept with the space (and in the tree cache). */
    @JvmStatic
    fun isHomePageV2Enabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_HOME_PAGE_V2)
}
