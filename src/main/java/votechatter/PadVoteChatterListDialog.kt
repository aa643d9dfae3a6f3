/*
 * Shows the voter list in a pad dialog whose content, a ChatterListDialog made in
 * createContentView, is then filled with the given UI state.
 */
package votechatter

import android.app.Activity
import android.view.View
import com.ss.android.vc.meeting.basedialog.MeetingPadDialog
import com.ss.android.vc.meeting.basedialog.PadDialogScene
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteChatterListUIState
import vote.chatterlist.ChatterListDialog

/** The pad's dialog of the voters of one poll option. */
class PadVoteChatterListDialog(
    activity: Activity,
    uiState: VoteChatterListUIState?,
    meetingId: String,
    stateTag: String,
) : MeetingPadDialog<PresenterCreateListener, MeetingViewDependency>(
    activity, meetingId, stateTag, null, PadDialogScene.VoteChatterList, isInMiniWindow = false, isSupportCancelOnTouchOutside = true
) {

    init {
        // initDialog comes before the bind. The safe cast after it binds the UI state only if
        // content is a ChatterListDialog by then, and quietly skips it otherwise.
        initDialog()
        (content as? ChatterListDialog)?.bindChatterList(uiState)
    }

    override fun createContentView(): View {
        val list = ChatterListDialog(activity, this)
        content = list
        return list.createView()
    }
}
