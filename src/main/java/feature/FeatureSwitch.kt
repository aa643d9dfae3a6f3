package feature

import com.ss.android.lark.syvoria.FlashFg

/**
 * The documents' and search's feature switches, read from the gates the gating service delivered
 * ([FlashFg]); a switch never delivered is off.
 */
object FeatureSwitch {
    const val KEY_EXPLORER_V2 = "ccm.space.explorer_v2"
    const val KEY_SEARCH_DISABLED = "lark.search.space_disabled"

    /** The recent folder path is read from the explorer's v2 API. */
    @JvmStatic
    fun isExplorerV2Enabled(): Boolean = FlashFg.getInstance().isEnabled(KEY_EXPLORER_V2)

    /** The documents' space search is turned off. */
    @JvmStatic
    val isDisabled: Boolean
        get() = FlashFg.getInstance().isEnabled(KEY_SEARCH_DISABLED)
}
