/*
 * Builds and refreshes the content of a poll statistics detail dialog. createView inflates the
 * layout and initViews fills the view fields, binding the statistic card and setting up the top
 * bar and bottom text from the initial uiState. onInMeetingInfoUpdate later rebinds the card,
 * re-applies the host or co-host rules and may close the dialog. The uiState is shared by all
 * methods as the source of roles, counts and callbacks, and the view fields stay null until
 * createView has run.
 */
package vote3

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.lark.utils.StringCompareUtils
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.ViewFragmentUtils
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.VoteStatisticInfo
import com.ss.android.vc.meeting.basedialog.BaseDialog2
import com.ss.android.vc.meeting.basedialog.BaseDialog3
import com.ss.android.vc.meeting.basedialog.BaseDialogContent
import com.ss.android.vc.meeting.module.vote.statistic.detail.widget.VoteStatisticCardView
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState
import text.StringChecks

class VoteStatisticDialog(
    private val activity: Activity,
    private val uiState: VoteDetailUIState?,
    private val dialog: BaseDialog3?,
    private val meetingId: String,
    private val voteId: String
) : BaseDialog2.BaseDialogDismissListener, BaseDialogContent {

    private val TAG = "VoteStatisticCardView"
    /**
     * These views are assigned only in initViews. Every use goes through ?. so updates that arrive
     * before createView change nothing on screen.
     */
    private var tvRightAction: TextView? = null
    private var closeButton: AppCompatImageView? = null
    private var statisticCard: VoteStatisticCardView? = null
    private var bottomText: TextView? = null

    /**
     * The top bar is set up first, then the card is bound, and last the bottom text is computed
     * from the vote info in uiState's vote detail.
     */
    private fun initViews(rootView: View) {
        initTopBar(rootView)
        bottomText = rootView.findViewById(R.id.vc_vote_statistic_detail_bottom)
        statisticCard = rootView.findViewById(R.id.vc_vote_statistic_detail_voted_card_view)
        statisticCard?.let {
            it.bindData(activity, uiState, meetingId, voteId)
        }

        val voteInfo = uiState?.voteDetail?.voteInfo
        updateBottomText(voteInfo)
    }

    private fun initTopBar(rootView: View) {
        closeButton = rootView.findViewById(R.id.dialog_icon_close)
        // The close button is resized to 24dp and shows a back-arrow icon. Clicking it dismisses
        // the hosting dialog.
        closeButton?.layoutParams?.width = VcCommonUtils.dpToPxInt(24)
        closeButton?.layoutParams?.height = VcCommonUtils.dpToPxInt(24)
        closeButton?.run {
            this.setImageResource(R.drawable.ud_icon_left_outlined)
        }
        closeButton?.setOnClickListener {
            dialog?.dismiss()
        }
        rootView.findViewById<TextView>(R.id.dialog_tv_title).run {
            this.text = VcCommonUtils.getString(R.string.View_G_PollDetailsTitle)
        }
        tvRightAction = rootView.findViewById(R.id.dialog_tv_right_action)
        tvRightAction?.setTextColor(VcCommonUtils.getColor(R.color.primary_fill_default))
        tvRightAction?.text = VcCommonUtils.getString(R.string.View_G_CreateClickPoll)
        // Only a host or co-host sees the right action, which runs uiState's close-and-create
        // callback. onInMeetingInfoUpdate repeats this rule so that a role change is applied on
        // each update.
        if (uiState?.isMeHost == true || uiState?.isMeCoHost == true) {
            tvRightAction?.visibility = View.VISIBLE
            tvRightAction?.setOnClickListener {
                uiState?.onClickCloseAndCreate?.invoke()
            }
        } else {
            tvRightAction?.let { ViewFragmentUtils.setGone(it) }
        }
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun updateTitle(title: String) {
        statisticCard?.setTitle(title)
    }

    /**
     * Returns true only when the owner id is non-null, not blank and equal to uiState's local uid.
     * A null statisticInfo or a null uiState yields false.
     */
    private fun isVoteOwner(statisticInfo: VoteStatisticInfo?): Boolean {
        val voteOwnerId = statisticInfo?.voteInfo?.voteOwnerId
        return if (voteOwnerId != null && StringChecks.isNotBlank(voteOwnerId))
            StringCompareUtils.isEqual(voteOwnerId, uiState?.localUid)
        else false
    }

    /**
     * A null updateTitle leaves the card's update-title flag unchanged.
     */
    fun onInMeetingInfoUpdate(statisticInfo: VoteStatisticInfo?, updateTitle: Boolean?) {
        if (updateTitle != null) {
            statisticCard?.setUpdateTitle(updateTitle)
        }
        val isWebinarAudience = uiState?.isWebinarAudience == true
        val voteStatus = uiState?.voteDetail?.voteInfo?.voteStatus
        // A webinar audience member whose vote status is anything but PUBLISH, including a null
        // status, gets the dialog closed and no further refresh.
        if (isWebinarAudience && voteStatus != MeetingVoteInfo.VoteStatus.PUBLISH) {
            // 当前处于非公布状态，且本端是webinar的与会者
            dismissDialog()
            return
        }
        Logger.i(TAG, "[onInMeetingInfoUpdate]", "chooseStatus: ${statisticInfo?.chooseStatus}")
        // The bottom text is refreshed for the host or the vote owner, but updateBottomText then
        // hides it for anyone who is neither host nor co-host.
        if (uiState?.isMeHost == true || isVoteOwner(statisticInfo)) {
            updateBottomText(statisticInfo?.voteInfo)
        }
        // The card is rebound only when statisticInfo is non-null, yet it reads its data from
        // uiState and the published count, not from statisticInfo.
        statisticInfo?.run {
            statisticCard?.bindData(
                activity,
                uiState,
                meetingId,
                voteId,
                publishedCount = uiState?.publishedCount
            )
        }
        if (uiState?.isMeHost == true || uiState?.isMeCoHost == true) {
            tvRightAction?.visibility = View.VISIBLE
            tvRightAction?.setOnClickListener {
                uiState?.onClickCloseAndCreate?.invoke()
            }
        } else {
            tvRightAction?.let { ViewFragmentUtils.setGone(it) }
        }
    }

    /**
     * With a count of 1 and voteStatPublish true the text is hidden. A count of 3 shows the plural
     * string formatted with 3, and 0 or less hides it. A null count leaves the visibility as it
     * was.
     */
    private fun updateBottomText(voteInfo: MeetingVoteInfo?) {
        if (uiState?.isMeHost == true || uiState?.isMeCoHost == true) {
            Logger.i(TAG, "[init]", "has publish ing count: ${uiState?.publishedCount}")
            val publishingCount = uiState?.publishedCount
            if (publishingCount != null) {
                val count = publishingCount.toInt()
                if (count == 1 && voteInfo?.setting?.voteStatPublish == true) {
                    bottomText?.visibility = View.GONE
                } else {
                    if (count > 0) {
                        bottomText?.visibility = View.VISIBLE
                        val str = activity.resources.getQuantityString(
                            R.plurals.View_G_NumPollAnnouncing, count, count
                        )
                        bottomText?.text = str
                    } else {
                        bottomText?.visibility = View.GONE
                    }
                }
            }
        } else {
            bottomText?.visibility = View.GONE
        }
    }

    /**
     * The layout is inflated with no parent, and initViews must run before the view is returned so
     * that later updates find the fields set.
     */
    override fun createView(): View {
        val view = VCLayoutInflater.factory.obtain(activity).inflate(R.layout.vc_vote_statistic_detail_layout, null)
        initViews(view)
        return view
    }

    override fun onDismiss() {
    }
}
