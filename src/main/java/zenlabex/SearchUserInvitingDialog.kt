/*
 * Shows the calling action sheet in a half-screen dialog, passing this dialog as the sheet's host
 * so that a cancel dismisses it. The init block binds the participant and listener to the sheet
 * that onCreateContentView stored. Because the lateinit field has no initializer, that stored
 * instance is still there when init runs. Content readiness triggers show.
 */
package zenlabex

import android.app.Activity
import android.view.View
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.dto.SearchParticipantInfo
import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.android.vc.meeting.basedialog.HalfScreen.HalfScreenDialog
import com.ss.android.vc.meeting.module.zenlabex.ZenlaBexDataProvider
import com.ss.android.vc.mvpBase.PresenterCreateListener

class SearchUserInvitingDialog(
    activity: Activity,
    dataProvider: ZenlaBexDataProvider,
    info: SearchParticipantInfo?,
    listener: ZenlaBexListener?
) :
    HalfScreenDialog<PresenterCreateListener, ZenlaBexDataProvider>(activity, null, dataProvider) {
    // Assigned while the base constructor builds the content view.
    private lateinit var popupContent: InvitingUserActionsView
    override fun onStateChanged(hasChanged: Boolean) {}
    override fun getDialogName(): String {
        return "search_user_in_inviting"
    }

    protected override fun getHorizontalMargin(): Int {
        // In pad style the margin centres a 420dp-wide sheet. For example, a 1600px screen at 2x
        // density gives (1600 - 840) / 2 = 380px on each side; otherwise the margin is 0.
        return if (isPadStyle()) (DeviceUtils2.getScreenWidth() - VcCommonUtils.dpToPxInt(420)) / 2 else 0
    }

    override fun onContentReady(contentHeight: Long) {
        super.onContentReady(contentHeight)
        show()
    }

    override fun onCreateContentView(activity: Activity): View? {
        popupContent = InvitingUserActionsView(activity, viewDependency, this, null)
        return popupContent.createView()
    }

    override fun onWindowModeChanged(mode: VCWindowMode?) {
        // Any window mode change, whatever the new mode, closes the dialog.
        dismiss()
    }

    init {
        popupContent.bind(info, listener)
    }
}
