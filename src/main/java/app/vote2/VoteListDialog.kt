/*
 * Shows the poll list as a meeting dialog that closes on a tap outside it. Construction runs the
 * base dialog's setup and turns on cancel-on-outside-touch. Each content request builds a fresh
 * list holder from the opening state and stores both the holder and its view on the dialog.
 */
package app.vote2

import android.app.Activity
import android.view.View
import com.ss.android.vc.meeting.basedialog.MeetingPadDialog
import com.ss.android.vc.meeting.basedialog.PadDialogScene
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteListUIState
import vc.vote.VoteStatisticListViewHolder

/**
 * The dialog of all the meeting's polls: its content is the poll list ([VoteStatisticListViewHolder]),
 * which [uservote.VoteListView] feeds in place while the dialog is open.
 * @param uiState the list as it was when the dialog opened
 * @param meetingId the meeting (the view's creating id)
 * @param tag the view's key
 */
class VoteListDialog(
    activity: Activity,
    private val uiState: VoteListUIState?,
    meetingId: String,
    tag: String
) : MeetingPadDialog<PresenterCreateListener, MeetingViewDependency>(
    activity, meetingId, tag, null, PadDialogScene.VoteList, isInMiniWindow = false, isSupportCancelOnTouchOutside = true
) {
    init {
        // Runs during construction, after the base constructor, so the dialog is set up as soon as
        // it exists.
        initDialog()
        setCancelOnTouchOutside(true)
    }

    /** Each call builds the list anew and makes it the dialog's content. */
    override fun createContentView(): View? {
        val list = VoteStatisticListViewHolder(activity, uiState, this)
        // The holder is stored as content before its view is made, so content and contentView
        // always come from the same list.
        content = list
        contentView = list.createContentView()
        return contentView
    }
}
