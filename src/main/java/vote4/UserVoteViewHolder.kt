/*
 * Shows one user's vote statistics in a dialog card and keeps the card in step with incoming
 * results. createView inflates the layout, sets up the card and records a page view. bindData then
 * stores the UI state, meeting id and user id and binds the card, and updateVoteStatistic rebinds
 * it later with newer statistics. The card stays null until createView runs, so earlier calls only
 * store state.
 */
package vote4

import android.app.Activity
import android.view.View
import app.talvorio.trackParticipantPageView
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.UserVoteInfo
import com.ss.android.vc.entity.vote.VoteStatisticInfo
import com.ss.android.vc.meeting.basedialog.BaseDialogContent
import com.ss.android.vc.meeting.module.vote.statistic.detail.widget.VoteStatisticCardView
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState
import drawable.builder.floatBaseBackground

class UserVoteViewHolder(private var activity: Activity) : BaseDialogContent {
    private var cardView: VoteStatisticCardView? = null
    private var uiState: VoteDetailUIState? = null
    private var creatingId: String? = null
    private var voteStatisticInfo: VoteStatisticInfo? = null
    private var meetingId: String? = null
    private var userId: String? = null
    private val tag = "UserVoteViewHolder"

    private fun initViews(view: View) {
        cardView = view.findViewById<VoteStatisticCardView>(R.id.vc_common_participant_vote_card_view)
        // The float background is set only when DeviceUtils2.isPad() is false.
        if (!DeviceUtils2.isPad()) {
            cardView?.setBackground(floatBaseBackground())
        }
        cardView?.setRoundLayoutStyle(false)
    }

    private fun updateBottomTips() {
        // Tips are shown only for a published vote whose data subtype is the join notice; every
        // other combination, including null statistics, hides them.
        if (voteStatisticInfo?.voteInfo?.voteStatus == MeetingVoteInfo.VoteStatus.PUBLISH &&
            voteStatisticInfo?.dataSubType == VoteStatisticInfo.VoteDataType.MEETING_VOTE_JOIN_NOTICE) {
            cardView?.setBottomTipsVisibility(0)
            return
        }
        cardView?.setBottomTipsVisibility(8)
    }

    override fun createView(): View {
        val inflate = VCLayoutInflater.factory.obtain(activity).inflate(R.layout.vc_common_participant_vote_layout, null)
        initViews(inflate)
        trackParticipantPageView(inflate)
        return inflate
    }

    /**
     * Replaces all stored state, so later updates rebind with these meeting and user ids.
     */
    fun bindData(uiState: VoteDetailUIState?, voteId: String, meetingId: String, userId: String) {
        this.uiState = uiState
        creatingId = uiState?.creatingId
        voteStatisticInfo = uiState?.voteDetail
        this.meetingId = meetingId
        this.userId = userId
        cardView?.bindData(activity, uiState, meetingId, userId, VoteStatisticCardView.BusinessScene.USER_VOTE)
        updateBottomTips()
    }

    fun updateVoteStatistic(info: VoteStatisticInfo?, showResult: Boolean?) {
        // Null info, or info that is neither a successful choice nor a participate subtype, leaves
        // the stored state alone, but the tips are still recomputed from the previous statistics.
        if (info != null && (info.chooseStatus == UserVoteInfo.ChooseStatus.SUCCESS ||
                info.dataSubType == VoteStatisticInfo.VoteDataType.MEETING_VOTE_PARTICIPATE)) {
            voteStatisticInfo = info
            // If uiState is null, it stays null here.
            uiState = uiState?.copy(voteDetail = info)
            // The ids fall back to empty strings when bindData has not run yet.
            cardView?.bindData(activity, uiState, meetingId ?: "", userId ?: "",
                VoteStatisticCardView.BusinessScene.USER_VOTE)
            // A null showResult skips updateVoteResult.
            if (showResult != null) {
                cardView?.updateVoteResult(showResult)
            }
        }
        updateBottomTips()
    }

    override fun onDismiss() {
    }
}
