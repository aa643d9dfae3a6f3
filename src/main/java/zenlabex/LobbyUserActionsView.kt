/*
 * Builds the action sheet for a participant waiting in the lobby, with admit and remove actions.
 * createView inflates the layout and caches the child views, and bind must follow it to set the
 * header and attach the handlers. Each click records two analytics events, passes the lobby
 * participant to the listener, then dismisses the host dialog or popup. The data provider is
 * optional: without it the tracking uses zero counts and a false search flag, and the click event
 * is not sent.
 */
package zenlabex

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.dto.SearchParticipantInfo
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.basedialog.BaseDialog2
import com.ss.android.vc.meeting.module.lobby.pb.VCLobbyParticipant
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ControlMenuItemLayout
import com.ss.android.vc.meeting.module.zenlabex.ZenlaBexDataProvider
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.android.vc.statistics.event.ExtraMarker

class LobbyUserActionsView(
    private val activity: Activity, private val viewDependency: ZenlaBexDataProvider?,
    private val dialog: BaseDialog2?,
    private val popup: SearchUserInLobbyPopup?
) {
    private var participantInfo: SearchParticipantInfo? = null
    private var listener: ZenlaBexListener? = null
    private var rootView: View? = null
    private var addItem: ControlMenuItemLayout? = null
    private var removeItem: ControlMenuItemLayout? = null
    private var nameText: TextView? = null
    private var divider: View? = null
    fun createView(): View? {
        rootView = VCLayoutInflater.Companion.obtain(activity)
            .inflate(R.layout.vc_search_user_in_lobby_pop_dialog, null)
        addItem = rootView?.findViewById(R.id.add_from_lobby)
        removeItem = rootView?.findViewById(R.id.remove_from_lobby)
        nameText = rootView?.findViewById(R.id.participant_name_text)
        divider = rootView?.findViewById(R.id.participant_name_divider)
        return rootView
    }

    fun getDialog(): BaseDialog2? {
        return dialog
    }

    fun bind(info: SearchParticipantInfo?, listener: ZenlaBexListener?) {
        participantInfo = info
        this.listener = listener
        // Pads hide the name header and divider. Other devices show the title with the waiting
        // suffix, over the body background.
        if (DeviceUtils2.isPad()) {
            nameText?.setVisibility(View.GONE)
            divider?.setVisibility(View.GONE)
        } else {
            nameText?.setVisibility(View.VISIBLE)
            divider?.setVisibility(View.VISIBLE)
            rootView?.setBackgroundColor(VcCommonUtils.getColor(R.color.bg_body))
            nameText?.setText(participantInfo?.getTitle().toString() + VcCommonUtils.getString14(R.string.View_M_WaitingParentheses))
        }
        addItem?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tracking takes the participant from the info captured by this bind call, while
                // the listener reads the stored participantInfo field. The two differ only if bind
                // is called again.
                trackCallEvent("admit")
                trackLobbyEvent(
                    "admit",
                    "none",
                    if (info == null) null else info.getLobbyParticipant()
                )
                this@LobbyUserActionsView.listener
                    ?.onAdmitFromLobby(participantInfo?.getLobbyParticipant())
                // Dialog hosts pass a null popup and popup hosts pass a null dialog, so only one
                // of the two calls below does the closing.
                getDialog()?.dismiss()
                if (popup != null) {
                    popup.dismiss()
                }
            }
        })
        removeItem?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                trackCallEvent("remove")
                trackLobbyEvent(
                    "remove",
                    "none",
                    if (info == null) null else info.getLobbyParticipant()
                )
                this@LobbyUserActionsView.listener
                    ?.onRemoveFromLobby(participantInfo?.getLobbyParticipant())
                getDialog()?.dismiss()
                if (popup != null) {
                    popup.dismiss()
                }
            }
        })
    }

    fun release() {}
    /**
     * Sends the user and device ids of the bound lobby participant; a missing link anywhere in
     * that chain gives a null id. The search flag is true only when a provider exists and reports
     * that search is enabled.
     */
    private fun trackCallEvent(target: String) {
        val videoChat: VideoChat? = if (viewDependency == null) null else viewDependency.getVideoChat()
        val userId: String? = participantInfo?.getLobbyParticipant()?.getUser()?.getUserId()
        val deviceId: String? = participantInfo?.getLobbyParticipant()?.getUser()?.getDeviceId()
        ExtraMarker.trackLobbyAction(
            videoChat,
            target,
            userId,
            deviceId,
            viewDependency != null && viewDependency.isSearchEnabled()
        )
    }

    /**
     * Picks the location by audience. With no provider, or when the user is not the sponsor, it is
     * userlist with the participant count. A sponsor acting on a webinar attendee gets
     * attendee_list, and any other sponsor case gets panelist_list. Both sponsor cases send the
     * participant count as the panelist number along with the attendee count, and each count falls
     * back to 0 without lobby data. Example: a sponsor admits a panelist with 3 participants and 5
     * attendees, giving panelist_list, 3, 5.
     */
    private fun trackLobbyEvent(
        action: String,
        location: String,
        participant: VCLobbyParticipant?
    ) {
        val param: MutableMap<String, String> = HashMap()
        // Checking for null first lets the later branches call viewDependency without a safe call.
        if (viewDependency == null || viewDependency.isSponsor() == false) {
            val participantNum: Int = viewDependency?.getLobbyData()?.getParticipantCount() ?: 0
            param["location"] = "userlist"
            param["waitingroom_parti_num"] = participantNum.toString()
        } else if (participant != null && participant.getParticipantMeetingRole() === ParticipantMeetingRole.WEBINAR_ATTENDEE) {
            val attendeeCount: Int = viewDependency.getLobbyData()?.getAttendeeCount() ?: 0
            val panelistCount: Int = viewDependency.getLobbyData()?.getParticipantCount() ?: 0
            param["location"] = "attendee_list"
            param["waitingroom_panelist_num"] = panelistCount.toString()
            param["waitingroom_attendee_num"] = attendeeCount.toString()
        } else {
            val attendeeCount: Int = viewDependency.getLobbyData()?.getAttendeeCount() ?: 0
            val panelistCount: Int = viewDependency.getLobbyData()?.getParticipantCount() ?: 0
            param["location"] = "panelist_list"
            param["waitingroom_panelist_num"] = panelistCount.toString()
            param["waitingroom_attendee_num"] = attendeeCount.toString()
        }
        // Without an event repo or builder, the click event is dropped, even though the parameters
        // were already built.
        val builder = viewDependency?.getEventRepo()?.onTheCallEvent()
        if (builder == null) {
            return
        }
        builder.trackLobbyClick(action, location, param)
    }
}
