/*
 * Builds the vote result dialog body from a layout and keeps its statistic card, which
 * updateResult fills in later. createView must run first: until then mCardView is null, and
 * results passed in are dropped without error. Dismissing the dialog does nothing here.
 */
package vote.view

import android.app.Activity
import android.view.View
import app.talvorio.trackResultPageView
import com.ss.android.vc.R
import com.ss.android.vc.meeting.basedialog.BaseDialog
import com.ss.android.vc.meeting.basedialog.BaseDialogListener
import com.ss.android.vc.meeting.basedialog.BaseDialogContent
import com.ss.android.vc.meeting.module.vote.statistic.detail.widget.VoteStatisticCardView
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState

class VoteResultDialogView(private val activity: Activity, private val listener: BaseDialogListener?):
        BaseDialog.BaseDialogDismissListener, BaseDialogContent {
    private var mCardView: VoteStatisticCardView? = null

    override fun onDismiss() {

    }

    override fun createView(): View {
        // Inflated with no parent, so the root gets no layout params from a container.
        val inflate = VCLayoutInflater.obtain(activity).inflate(R.layout.vc_vote_result_layout, null)
        mCardView = inflate.findViewById<VoteStatisticCardView>(R.id.vc_vote_result_card_view)
        mCardView?.setRoundLayoutStyle(false)
        inflate.trackResultPageView()

        return inflate
    }

    /**
     * Each call rebinds the card with the given state under the user-vote scene.
     */
    fun updateResult(latest: VoteDetailUIState?, voteStartTime: String?, voteEndTime: String, initiatorName: String) {
        mCardView?.bindResult(
                activity,
                latest,
                voteEndTime,
                initiatorName,
                VoteStatisticCardView.BusinessScene.USER_VOTE)
    }
}
