/*
 * Shows the user vote detail as a pad-style dialog whose content is a UserVoteViewHolder bound to
 * the given UI state and IDs. Its width is recomputed to fit the display on every show and every
 * orientation change. The holder is told to dismiss when the dialog detaches.
 */
package vote.dialog

import android.app.Activity
import android.view.View
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.basedialog.MeetingPadDialog
import com.ss.android.vc.meeting.basedialog.PadDialogScene
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState
import vote4.UserVoteViewHolder

private const val UI_VOTE_VIEW_OFFSET = 420
private const val JUDMENT_SPACE = 20

class PadUserVoteDialog(
    activity: Activity,
    uiState: VoteDetailUIState?,
    voteId: String,
    creatingId: String,
    userId: String,
) :
    MeetingPadDialog<PresenterCreateListener, MeetingViewDependency>(
        activity, creatingId, userId, onFps = uiState?.onFps, PadDialogScene.UserVote,
        isInMiniWindow = false,
        isSupportCancelOnTouchOutside = true
    ) {

    init {
        setAutoChange(false)
        initDialog()
        setStatusBarVisible(false)
        (getContent() as? UserVoteViewHolder)?.bindData(uiState, voteId, creatingId, userId)
        setCancelOnTouchOutside(true)
    }

    /**
     * Uses a fixed 420dp width, or the display width minus 20dp when the display is narrower. At
     * density 2, an 800px display is narrower than 840px, giving 800 - 40 = 760px.
     */
    private fun updateSize(){
        val contentWidth = VcCommonUtils.dpToPxInt(UI_VOTE_VIEW_OFFSET)
        val scWidth = DeviceUtils2.getDisplayWidth(getHostActivity())
        val width = if (scWidth < contentWidth) {
            scWidth - VcCommonUtils.dpToPxInt(JUDMENT_SPACE)
        } else {
            contentWidth
        }
        setFrameSize(width, -2)
    }

    override fun createContentView(): View {
        setContent(UserVoteViewHolder(getHostActivity()))
        return getContent().createView()
    }

    override fun show() {
        super.show()
        updateSize()
        setStatusColor(R.color.static_white)
    }

    override fun onDetached() {
        super.onDetached()
        getContent()?.onDismiss()
    }

    /**
     * The display width changes with rotation, so the width is recalculated.
     */
    override fun onOrientationChanged(isPortrait: Boolean) {
        super.onOrientationChanged(isPortrait)
        updateSize()
    }
}
