package app.guide.ui2

import com.ss.android.lark.guide.ui.common.popup.OverlayType
import com.ss.android.lark.guide.ui.config.AnchorConfig
import com.ss.android.lark.guide.ui.config.MaskConfig

/**
 * A guide bubble pointing at a view: its anchor, the shade behind it, its title, text and picture,
 * and up to two buttons. [isAutoDismiss]: a touch outside the bubble closes it.
 */
class AnchorGuide(
    val anchorConfig: AnchorConfig,
    val maskConfig: MaskConfig?,
    val title: String?,
    val desc: String?,
    val icon: GuideIcon?,
    val cancelAction: GuideAction?,
    val confirmAction: GuideAction?,
) {
    var isAutoDismiss: Boolean = false
    var overlayType: OverlayType = OverlayType.POPUP_WINDOW

    private var arrowShown = false

    /** Whether the bubble shows an arrow towards its anchor. */
    fun isShowArrow(): Boolean = arrowShown

    fun setShowArrow(show: Boolean) {
        arrowShown = show
    }
}
