/*
 * Tablet version of the max-pick-number picker: a MeetingPadDialog in the VoteMaxPicker scene that
 * outside taps cannot cancel. createContentView builds a MaxPickNumDialog and stores it in the
 * inherited content and contentView fields. It then configures it with the minimum, the maximum
 * and the listener that this class holds.
 */
package vote.dialog2

import android.app.Activity
import android.view.View
import com.ss.android.vc.R
import com.ss.android.vc.meeting.basedialog.MeetingPadDialog
import com.ss.android.vc.meeting.basedialog.PadDialogScene
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.meeting.module.vote.create.MaxPickNumDialog
import com.ss.android.vc.meeting.module.vote.create.VoteOptionCallbacks
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteCreateUIState

class VotePadMaxPickerDialog(activity: Activity,
                             private val minNum: Int,
                             private val maxNum: Int,
                             private val listener: VoteOptionCallbacks.OnMaxPickNumSelectListener,
                             uiState: VoteCreateUIState?,
                             meetingId: String,
                             stateTag: String) : MeetingPadDialog<PresenterCreateListener, MeetingViewDependency>(activity, meetingId, stateTag, uiState?.onFps, PadDialogScene.VoteMaxPicker, false, false) {

    init {
        initDialog()
        setCancelOnTouchOutside(false)
    }

    override fun createContentView(): View {
        content = MaxPickNumDialog(activity, this)
        contentView = content.view
        (content as MaxPickNumDialog).setup(minNum, maxNum, listener)
        updateHeaderHeight()
        return contentView
    }

    override fun show() {
        super.show()
        // Applies the floating background color to the status area each time the dialog is shown.
        setStatusColor(R.color.bg_float_base)
    }

    override fun onDetached() {
        super.onDetached()
        content?.onDismiss()
    }

}
