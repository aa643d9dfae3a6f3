package chat.zennero

import com.valreria.evdanix.chat.standarduikit.zennero.view.ZenneRoViewStage

/** What a tool status view shows: the icon's URLs, its title, its stage, the message it belongs to and its background. */
data class ZenneRoViewInput(
    val iconUrl: String? = null,
    val iconUrlDark: String? = null,
    val title: String? = null,
    val stage: ZenneRoViewStage = ZenneRoViewStage.LOADING,
    val messageId: String? = null,
    val backgroundRes: Int? = null,
)
