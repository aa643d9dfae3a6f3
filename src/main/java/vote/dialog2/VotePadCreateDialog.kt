/*
 * Tablet version of the vote create-or-edit form, shown as a MeetingPadDialog in the VoteManage
 * scene. createContentView builds a VoteOptionCallbacks, stores it in the inherited content and
 * contentView fields, and binds it to the UI state. Back presses, snapshot/restore and detaching
 * are then passed on to it. Tapping the root hides the keyboard, and outside taps never cancel the
 * dialog.
 */
package vote.dialog2

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.norriren.framework.utils.KeyboardUtils
import com.ss.android.lark.widget.listener.OnSingleClickListener
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.basedialog.MeetingPadDialog
import com.ss.android.vc.meeting.basedialog.PadDialogScene
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.meeting.module.vote.create.VoteOptionCallbacks
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteCreateUIState
import dialog2.Restorable
import drawable.builder.jSelector
import drawable.builder.neutralIconStateList

class VotePadCreateDialog(activity: Activity,
                          private val uiState: VoteCreateUIState?,
                          meetingId: String,
                          stateTag: String) : MeetingPadDialog<PresenterCreateListener, MeetingViewDependency>(activity, meetingId, stateTag, uiState?.onFps, PadDialogScene.VoteManage, false, false), Restorable {

    init {
        initDialog()
        setCancelOnTouchOutside(false)
    }

    override fun createContentView(): View {
        content = VoteOptionCallbacks(activity, this)
        contentView = content.view
        (content as VoteOptionCallbacks).setPublishedCount(uiState?.publishedCount)
        (content as VoteOptionCallbacks).bind(uiState, mMeetingId ?: "", mTag ?: "")
        updateHeaderHeight()
        // Tapping the dialog root hides the soft keyboard for the activity.
        setOnRootClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                KeyboardUtils.hideKeyboard(activity)
            }
        })
        return contentView
    }

    override fun updateCloseIcon() {
        // Does nothing if the layout has no close icon; otherwise swaps in the outlined close
        // drawable with a selector background and a neutral tint.
        contentView.findViewById<ImageView>(R.id.dialog_icon_close)?.let {
            it.setImageDrawable(VcCommonUtils.getDrawable(R.drawable.ud_icon_close_outlined))
            it.background = jSelector()
            it.imageTintList = neutralIconStateList()
        }
    }


    override fun snapshot(): Restorable? {
        return (content as? Restorable)?.snapshot()
    }

    override fun restore(snapshot: Restorable) {
        (content as? Restorable)?.restore(snapshot)
    }

    override fun onBackPressed(): Boolean {
        // The form gets the press first; super.onBackPressed() is reached only when the form
        // returns false or content is not a VoteOptionCallbacks.
        return (content as? VoteOptionCallbacks)?.consumeBackPress() == true || super.onBackPressed()
    }

    override fun show() {
        super.show()
        setStatusColor(R.color.bg_float_base)
    }

    override fun onDetached() {
        super.onDetached()
        // Dismissal reaches the content only after the base detach has run.
        content?.onDismiss()
    }
}
