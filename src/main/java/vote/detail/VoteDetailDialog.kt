/*
 * Pad meeting dialog that hosts the vote statistics view. It passes its Activity, vote state,
 * itself, meeting ID and tag to a VoteStatisticDialog, and shows that object's view as its
 * content. It tells that object to dismiss when the dialog detaches. The vote state's bottom-in
 * flag sets both a superclass argument and the background.
 */
package vote.detail

import android.app.Activity
import android.view.View
import com.ss.android.vc.meeting.basedialog.MeetingPadDialog
import com.ss.android.vc.meeting.basedialog.PadDialogScene
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState
import vote3.VoteStatisticDialog

/**
 * 投票详情弹窗
 * @param voteState 投票UIstate
 * @param tag 业务方标识
 * @param meetingId 会议 ID
 */
class VoteDetailDialog(
    activity: Activity,
    private val voteState: VoteDetailUIState?,
    meetingId: String,
    tag: String
) : MeetingPadDialog<PresenterCreateListener, MeetingViewDependency>(
    activity,
    meetingId,
    tag,
    voteState?.onFps,
    PadDialogScene.VoteStatisticDetail,
    false,
    voteState?.isFromBottomIn == true
) {

    init {
        initDialog()
        // Always the inverse of the bottom-in argument given to the superclass: a null state or
        // false flag passes false there and true here.
        setDialogBackground(voteState?.isFromBottomIn != true)
        setCancelOnTouchOutside(true)
    }

    override fun createContentView(): View {
        val statisticDialog =
            VoteStatisticDialog(activity, voteState, this, meetingId ?: "", this.tag ?: "")
        content = statisticDialog
        contentView = content.createContentView()
        updateHeaderHeight()
        return contentView
    }

    override fun show() {
        super.show()
    }


    override fun onDetached() {
        super.onDetached()
        // The safe call skips onDismiss when no content is present.
        content?.onDismiss()
    }

}
