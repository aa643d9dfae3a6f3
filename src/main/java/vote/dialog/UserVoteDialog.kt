/*
 * Shows the user vote detail as a non-draggable half-screen dialog with wrap-content height,
 * masked by the meeting fill colour. onCreateContentView creates the UserVoteViewHolder and keeps
 * it in view, and onDismissed later notifies that holder. In landscape, the side margins centre a
 * 420dp-wide content area.
 */
package vote.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.basedialog.HalfScreen
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState
import vote4.UserVoteViewHolder

class UserVoteDialog(
    activity: Activity,
    uiState: VoteDetailUIState?,
    voteId: String,
    creatingId: String,
    userId: String,
) : HalfScreen.HalfScreenDialog<PresenterCreateListener, MeetingViewDependency>(
    activity,
    creatingId,
    userId,
    uiState?.onFps
) {
    companion object {
        private const val TAG = "UserVoteDialog"
        private const val UI_VOTE_VIEW_OFFSET = 420
    }

    // Set in onCreateContentView
    var view: UserVoteViewHolder? = null
        private set

    init{
        // Binds only if onCreateContentView already ran during base construction; otherwise view
        // is still null and nothing is bound.
        view?.bindData(uiState, voteId, creatingId, userId)
    }

    override fun getSceneName(): String {
        return "user_vote"
    }

    override fun getMaskDrawable(): Drawable {
        return VcCommonUtils.getDrawable(R.color.vctoken_meeting_fill_mask)
    }

    override fun canDrag(): Boolean {
        return false
    }

    /**
     * Example: a 1600px-wide landscape screen at density 2 gives (1600 - 840) / 2 = 380px on each
     * side.
     */
    override fun getHorizontalMargin(): Int {
        return if (isLandscape()) {
            (DeviceUtils2.getScreenWidth() - VcCommonUtils.dpToPxInt(UI_VOTE_VIEW_OFFSET)) / 2
        } else {
            0
        }
    }

    override fun onDismissed() {
        view?.onDismiss()
    }

    override fun getDialogHeight(isFullScreen: Boolean) = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onScreenModeChanged(isFullScreen: Boolean) {

    }


    override fun show() {
        Logger.logInfo(TAG, "[show]", "")
        // Without an attached activity the dialog is not shown, though the call is still logged.
        if (attachedActivity == null) {
            return
        }
        super.show()
    }

    override fun showDelayed(skipHalfExpand: Long) {
        super.showDelayed(skipHalfExpand)
        // Routes through this class's show, so the attached-activity check and the logging also
        // apply after the delayed show.
        show()
    }

    override fun onCreateContentView(activity: Activity): View? {
        val holder = UserVoteViewHolder(activity)
        view = holder
        return holder.createView()
    }
}
