/*
 * Builds the action sheet for a participant who is still being called, with a single cancel
 * action. A host calls createView first, which inflates the layout and caches the child views. It
 * then calls bind to fill in the header and wire the click; until createView runs, the cached
 * views are null and the safe calls in bind do nothing. The click reports the cancel to the
 * listener, then closes the host that was passed in.
 */
package zenlabex

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.dto.SearchParticipantInfo
import com.ss.android.vc.meeting.basedialog.BaseDialog2
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ControlMenuItemLayout
import com.ss.android.vc.meeting.module.zenlabex.ZenlaBexDataProvider
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater

class InvitingUserActionsView(
    private val activity: Activity, private val viewDependency: ZenlaBexDataProvider?,
    private val dialog: BaseDialog2?,
    private val popup: SearchUserInvitingPopup?
) {
    private var participantInfo: SearchParticipantInfo? = null
    private var listener: ZenlaBexListener? = null
    private var rootView: View? = null
    private var cancelItem: ControlMenuItemLayout? = null
    private var nameText: TextView? = null
    private var divider: View? = null
    fun createView(): View? {
        val rootView: View = VCLayoutInflater.Companion.obtain(activity)
            .inflate(R.layout.vc_search_user_inviting_pop_dialog, null)
        this.rootView = rootView
        cancelItem = rootView.findViewById(R.id.cancel_calling)
        nameText = rootView.findViewById(R.id.participant_name_text)
        divider = rootView.findViewById(R.id.participant_name_divider)
        return rootView
    }

    fun getDialog(): BaseDialog2? {
        return dialog
    }

    fun release() {}
    fun bind(info: SearchParticipantInfo?, listener: ZenlaBexListener?) {
        participantInfo = info
        this.listener = listener
        // Pads hide the name header and its divider. Other devices show the title followed by the
        // calling suffix, over the body background.
        if (DeviceUtils2.isPad()) {
            nameText?.setVisibility(View.GONE)
            divider?.setVisibility(View.GONE)
        } else {
            nameText?.setText(participantInfo?.getTitle().toString() + VcCommonUtils.getString14(R.string.View_M_CallingParentheses))
            nameText?.setVisibility(View.VISIBLE)
            divider?.setVisibility(View.VISIBLE)
            rootView?.setBackgroundColor(VcCommonUtils.getColor(R.color.bg_body))
        }
        cancelItem?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@InvitingUserActionsView.listener?.onCancelCalling(info)
                // Dialog hosts pass themselves with a null popup, and popup hosts do the reverse,
                // so only the host that showed the sheet gets closed.
                getDialog()?.dismiss()
                if (popup != null) {
                    popup.dismiss()
                }
            }
        })
    }
}
