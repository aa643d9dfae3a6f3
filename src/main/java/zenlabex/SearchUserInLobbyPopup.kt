/*
 * Shows the lobby action sheet as a pad popup anchored to a view, passing itself as the sheet's
 * popup host so the actions dismiss it. In init, setupView has createContentView build and pad the
 * sheet; then the arrow width is set and the participant is bound. Content readiness triggers
 * show.
 */
package zenlabex

import android.app.Activity
import android.view.View
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.dto.SearchParticipantInfo
import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.android.vc.meeting.basedialog.MeetingBasePadPopupWindow
import com.ss.android.vc.meeting.module.zenlabex.ZenlaBexDataProvider
import com.ss.android.vc.mvpBase.PresenterCreateListener
import windowmode.VCWindowModeManager

class SearchUserInLobbyPopup(
    activity: Activity,
    anchor: View,
    info: SearchParticipantInfo?,
    dataProvider: ZenlaBexDataProvider?,
    listener: ZenlaBexListener
) :
    MeetingBasePadPopupWindow<PresenterCreateListener, ZenlaBexDataProvider>(
        activity,
        anchor,
        null,
        dataProvider,
        false
    ) {
    // Assigned by createContentView during setupView.
    private var popupContent: LobbyUserActionsView? = null
    override fun onHide() {
        popupContent?.release()
    }

    override fun onContentReady(contentHeight: Long) {
        show()
    }

    override fun createContentView(): View? {
        val content = LobbyUserActionsView(mActivity!!, mViewDependency, null, this)
        popupContent = content
        val view: View? = content.createView()
        val padding: Int = VcCommonUtils.dpToPxInt(4)
        view?.setPadding(0, padding, 0, padding)
        // The PadL window mode pops the sheet out horizontally, and every other mode pops it out
        // vertically.
        if (VCWindowModeManager.getWindowMode() === VCWindowMode.PadL) {
            setPopOrientation(MeetingBasePadPopupWindow.PopUpOrientation.HORIZONTAL)
        } else {
            setPopOrientation(MeetingBasePadPopupWindow.PopUpOrientation.VERTICAL)
        }
        return view
    }

    /**
     * This block must stay below the popupContent declaration. Initializers run in source order,
     * so a null initializer placed later would wipe the instance made by setupView.
     */
    init {
        setupView()
        setArrowWidth(VcCommonUtils.dpToPxInt(37))
        popupContent?.bind(info, listener)
    }
}
