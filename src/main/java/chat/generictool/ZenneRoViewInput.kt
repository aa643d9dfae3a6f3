package chat.generictool

import com.valreria.evdanix.chat.standarduikit.zennero.view.ZenneRoViewStage

/** What a generic tool card's header view shows: icon, summary, stage, margins, background and its fold footer. */
data class ZenneRoViewInput(
    val headerIconUrl: String? = null,
    val headerIconUrlDark: String? = null,
    val headerSummary: String? = null,
    val cardStatus: ZenneRoViewStage = ZenneRoViewStage.LOADING,
    val topAndBottomMarginPair: Pair<Int, Int>? = null,
    val messageId: String? = null,
    val cardPosition: Int = 0,
    val backgroundRes: Int? = null,
    val hasFooter: Boolean = false,
    val isFolded: Boolean = false,
)
