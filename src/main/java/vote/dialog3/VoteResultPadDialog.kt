/*
 * Shows the same vote results in a pad-style dialog built on MeetingPadDialog with the VoteResult
 * scene. The init block sets up the dialog, hides the status bar, passes the results to the
 * VoteResultDialogView that createContentView stores in content, and lets outside taps cancel it.
 * Width is recomputed by updateDialogLayout on every show and orientation change, and onDetached
 * tells the view it was dismissed.
 */
package vote.dialog3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.ScreenUtils
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.basedialog.MeetingPadDialog
import com.ss.android.vc.meeting.basedialog.PadDialogScene
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState
import vote.view.VoteResultDialogView

class VoteResultPadDialog(activity: Activity,
                          voteDetailUIState: VoteDetailUIState?,
                          title: String?,
                          subtitle: String,
                          footer: String) : MeetingPadDialog<PresenterCreateListener, MeetingViewDependency>(activity, subtitle, footer, voteDetailUIState?.onFps, PadDialogScene.VoteResult, false, true)  {

    init {
        isAutoChange = false
        initDialog()
        isStatusBarVisible = false
        (content as? VoteResultDialogView)?.updateResult(voteDetailUIState, title, subtitle, footer)
        setCancelOnTouchOutside(true)
    }

    private fun updateDialogLayout() {
        // The target width is 420dp; a narrower screen gets its own width minus 20dp. For example,
        // at density 3, 420dp is 1260px, so a 1080px screen gets 1020px and a 2560px screen gets
        // 1260px. Height always wraps the content.
        val width = VcCommonUtils.dpToPxInt(420)
        val screenWidth = ScreenUtils.getScreenWidth(activity)
        if (screenWidth < width) {
            setFrameSize(screenWidth - VcCommonUtils.dpToPxInt(20), ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            setFrameSize(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onOrientationChanged(isLandscape: Boolean) {
        super.onOrientationChanged(isLandscape)
        // Width depends on the screen width, so it is recomputed after the base class handles the
        // rotation.
        updateDialogLayout()
    }

    override fun createContentView(): View {
        content = VoteResultDialogView(activity, this)
        return content.getContentView()
    }

    override fun show() {
        super.show()
        // Running after super.show sets the frame size each time the dialog is shown.
        updateDialogLayout()
        statusColor = R.color.static_white
    }

    override fun onDetached() {
        super.onDetached()
        // Lets the result view run its dismissal handling after the base class detaches; skipped
        // if content is null.
        content?.onDismiss()
    }
}
