/*
 * Acts as the view side of the gallery control and as the listener the gallery view calls. It
 * supplies connected webinar participants to the control, forwards list and add-button updates to
 * the view control, and answers item and invite queries by delegating to the control. A
 * participant click opens a user profile when routing allows it, after tracking the click.
 */
package vc.webinar4

import android.app.Activity
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.mvp.MeetingPresenter
import com.ss.android.vc.meeting.utils.MeetingRouteUtils
import com.ss.android.vc.statistics.event.CallEventTracker
import com.ss.android.vc.statistics.event2.MeetingOnTheCallEvent2
import vc.participant.list.ParticipantItem2

class WebinarConnectedGalleryPresenter(control: WebinarConnectedGalleryControl, viewControl: ConnectedGalleryViewControl,
                                       router: WebinarGalleryRouter) : MeetingPresenter<WebinarConnectedGalleryControl, ConnectedGalleryViewControl, WebinarGalleryRouter>(control, viewControl, router),
    WebinarControlContract.WebinarControlView, WebinarGalleryContract.WebinarGalleryListener {
    private val tag = "WebinarLiveConnectedGalleryPresenter"

    override fun onShareParticipants() {
        eventRepo?.onTheCallEvent?.trackClick("participants_share")
    }

    /**
     * canShowUserProfile is checked against the participant's own id; only then is userId replaced
     * by the bound user id for a PSTN invitation, or else by the participant id. The chosen id
     * must be non-null, or !! throws.
     */
    override fun onParticipantClick(activity: Activity, participant: Participant) {
        val userInfo = DravinixUser().apply {
            this.userId = participant.id
            this.deviceId = participant.deviceId
            this.participantType = participant.participantType
        }
        if (MeetingRouteUtils.canShowUserProfile(meetingService.meetingContext, userInfo)) {
            val newUid = if (participant.isPSTNInvitation) participant.pstnInfo.bindUserId!! else participant.id!!
            userInfo.userId = newUid
            CallEventTracker.trackProfileClick(meetingService.getVideoChat(), newUid, participant.deviceId)
            MeetingOnTheCallEvent2.Holder.getInstance().trackOpenUserProfile(
                meetingService.meetingContext,
                "webinar_live_gallery"
            )
            MeetingRouteUtils.showUserProfile(activity, meetingService.meetingContext, userInfo)
        }
    }

    /**
     * Falls back to an empty list when meeting data or its webinar model is absent.
     */
    override fun getParticipants(): List<Participant> {
        return meetingService.meetingData?.webinarModel()?.getConnectedParticipants() ?: emptyList()
    }

    override fun getTAG(): String {
        return tag
    }

    /**
     * viewControl and router may be null, in which case these forwarding calls do nothing.
     */
    override fun updateAddButton(allow: Boolean) {
        viewControl?.setInviteVisible(allow)
    }

    override fun updateGalleryList(participants: List<ParticipantItem2>) {
        viewControl?.updateParticipants(participants)
    }

    override fun isAddParticipantAllowed(): Boolean {
        return control.canAddParticipant()
    }

    override fun getGalleryItems() = control.getGalleryItems()

    override fun onGalleryReady() {
        viewControl?.showContent()
    }

    override fun onOpenRouter() {
        router?.showBottomBar()
    }
}
