/*
 * Shows the voter list as a half-screen sheet whose content, a ChatterListDialog from
 * createContentView, is bound to the given UI state.
 */
package votechatter

import android.app.Activity
import android.view.View
import com.ss.android.vc.meeting.basedialog.HalfScreen.HalfScreenDialog
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteChatterListUIState
import vote.chatterlist.ChatterListDialog

/** The phone's sheet of the voters of one poll option. */
class VoteChatterListDialog(
    activity: Activity,
    uiState: VoteChatterListUIState?,
    meetingId: String,
    stateTag: String,
) : HalfScreenDialog<PresenterCreateListener, MeetingViewDependency>(activity, meetingId, stateTag, null) {

    /**
     * Binds only if content is a ChatterListDialog when this init runs; otherwise the state is
     * skipped without error.
     */
    init {
        (content as? ChatterListDialog)?.bindChatterList(uiState)
    }

    override fun createContentView(activity: Activity): View {
        val list = ChatterListDialog(activity, this)
        content = list
        return list.createView()
    }

    /**
     * A fixed tag, the same for every instance.
     */
    override fun getDialogTag(): String = "vote_chatter_list"
}
