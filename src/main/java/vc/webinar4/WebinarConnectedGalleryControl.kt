/*
 * Keeps a small gallery of connected webinar participants and the active speaker's highlight in
 * step with meeting data. onGalleryReady builds the first list and notifies the control listener,
 * then subscribes to data and view-mode events; onDestroy unsubscribes. Meeting-info updates
 * rebuild the list and push it, together with the add-button state, only when it differs. Speaker
 * changes instead flip isSelected on the existing items in place. The list and the speaker id are
 * the state every path reads, and participants always come from the control listener.
 */
package vc.webinar4

import app.meeting.service.MeetingInfo
import app.vc.meeting2.ParticipantViewModeCallbacks
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.meeting.module.mvp.ControlFacade
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.viewmode.ViewModeActiveSpeakerManager
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataActions
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener
import vc.participant.list.ParticipantItem2

class WebinarConnectedGalleryControl(meetingInfo: MeetingInfo) : MeetingControl<WebinarControlContract.WebinarControlView, ControlFacade>(meetingInfo, null), WebinarControlContract, MeetingDataListener, ViewModeActiveSpeakerManager.ActiveSpeakerListener {

    private val tag = "WebinarLiveConnectedGalleryControl"

    /**
     * Join id of the current active speaker, or null when nobody is speaking; gallery items are
     * compared against it to set their selection.
     */
    private var speakerRtcId: String? = null
    private var isSpeaking: Boolean = false

    /**
     * Replaced wholesale on rebuild but mutated in place on speaker changes, so holders of the
     * list returned by getGalleryItems see the isSelected flips.
     */
    private var galleryItems: List<ParticipantItem2> = arrayListOf()

    fun getGalleryItems() = galleryItems

    fun canAddParticipant() = canAddParticipantFor(galleryItems)

    override fun getTAG(): String {
        return tag
    }

    /**
     * Order-sensitive: the same members in a different order count as changed, and element
     * equality is whatever ParticipantItem2 defines.
     */
    private fun isGalleryChanged(before: List<ParticipantItem2>, after: List<ParticipantItem2>): Boolean {
        if (before.size != after.size) {
            return true
        } else {
            for (i in before.indices) {
                if (before[i] != after[i]) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True only for a non-empty gallery with room left and a host as local participant. For
     * example, 3 items with a host gives true; 0 or 4 items, or a missing local participant, give
     * false.
     */
    private fun canAddParticipantFor(participants: List<ParticipantItem2>): Boolean {
        return !participants.isNullOrEmpty() && participants.size < 4 && meetingService.meetingModel.localParticipant?.is_host == true
    }

    // Unmuted non-host participants, ordered by sort id, at most four
    private fun buildGalleryItems(): List<ParticipantItem2> {
        // A null participant list from the listener yields an empty gallery.
        val participants = _getControlListener()?.getParticipants()
        val res = mutableListOf<ParticipantItem2>()
        // Participants with null settings are skipped; sortedWith is stable, so equal sort ids
        // keep the listener's order.
        participants?.filter { it.participantSettings != null && !it.participantSettings!!.isMicrophoneMuted && !it.is_host }
                ?.sortedWith(
                        ParticipantSortComparator()
                )
                ?.forEach { participant ->
                    if (res.size < 4) {
                        // The flag is true only when the participant's non-null rtcJoinId matches
                        // the current speaker id.
                        res.add(
                                ParticipantItem2(
                                        meetingService.getMeetingId(), participant.rtcJoinId != null && participant.rtcJoinId == speakerRtcId,
                                        participant
                                )
                        )
                    }
                }
        return res
    }

    private fun refreshGalleryItems() {
        galleryItems = buildGalleryItems()
    }

    /**
     * Building first lets the listener's onGalleryReady read a ready list; listeners are added
     * afterwards, so later updates start from this baseline.
     */
    override fun onGalleryReady() {
        refreshGalleryItems()
        _getControlListener()?.onGalleryReady()
        meetingService.addDataListener(this)
        meetingService.addViewModeListener(this)
    }

    override fun onActiveSpeakerChanged(participant: Participant?, isSpeaking: Boolean) {
        // Only a speaking, non-null participant becomes the speaker; any other event clears the
        // id.
        val newSpeakerId = if (isSpeaking && participant != null) participant.rtcJoinId else null
        // Repeated events carrying the same speaking state and speaker id are ignored.
        if (this.isSpeaking != isSpeaking || newSpeakerId != speakerRtcId) {
            Logger.logInfo(tag, "[onSpeakStatusChanged]", "speaker: ${participant?.deviceId}, isSpeaking: $isSpeaking")
            this.isSpeaking = isSpeaking
            this.speakerRtcId = newSpeakerId
            var hasChanged = false
            // Items are updated in place, and the listener is told only if at least one flag
            // flipped.
            galleryItems.forEach {
                val selected = it.participant.rtcJoinId == speakerRtcId
                if (it.isSelected != selected) {
                    it.isSelected = selected
                    hasChanged = true
                }
            }
            if (hasChanged) {
                _getControlListener()?.updateGalleryList(galleryItems)
            }
        }
    }

    override fun onPresenterCreate() {}

    /**
     * Unregisters both listeners that onGalleryReady added.
     */
    override fun onDestroy() {
        super<MeetingControl>.onDestroy()
        meetingService.removeDataListener(this)
        meetingService.removeViewModeListener(this)
    }

    // MeetingDataListener
    override fun onHostControlEnableChanged() { MeetingDataActions.clearRecording(this) }

    override fun onAllowPartiUnMuteChanged(enable: Boolean) { MeetingDataActions.setRecording(this, enable) }

    override fun onParticipantDialogInfoChanged() { MeetingDataActions.onDialogInfoChanged(this) }

    override fun onParticipantInfoRefreshed() { ParticipantViewModeCallbacks.onEmpty(this) }

    /**
     * The info argument is unused; the list is rebuilt from the listener's participants, and both
     * view updates are sent only when it changed.
     */
    override fun onInMeetingInfoUpdate(info: VideoChatInMeetingInfo?) {
        val newItems = buildGalleryItems()
        if (isGalleryChanged(newItems, galleryItems)) {
            galleryItems = newItems
            _getControlListener()?.updateGalleryList(galleryItems)
            _getControlListener()?.updateAddButton(canAddParticipantFor(galleryItems))
        }
    }

    override fun onSuggestListChanged(enable: Boolean) { MeetingDataActions.setEnabled(this, enable) }

    override fun onOpenInterpretationChanged(enable: Boolean) { MeetingDataActions.setLocked(this, enable) }

    override fun onMeetingSupportLanguageChanged(setting: ArrayList<Pair<String, Int>>?) { MeetingDataActions.setItems(this, setting) }

    override fun onInterpreterListChanged() { MeetingDataActions.clearMeetingInfo(this) }

    override fun onOwnerJoinedMeetingChanged() { MeetingDataActions.onStart(this) }

    override fun onDisplaySpeakerChanged(speaker: Participant?) {}

    override fun onPushChatGroupChanged(chatId: String?) { MeetingDataActions.requireName(this, chatId) }

    /**
     * compareValues places a null sortId before any non-null one.
     */
    class ParticipantSortComparator : Comparator<Participant> {
        override fun compare(left: Participant, right: Participant): Int {
            return compareValues(left.sortId, right.sortId)
        }
    }
}
