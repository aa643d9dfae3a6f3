package com.ss.android.vc.meeting.module.viewmode

import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.model.MeetingModel

/** Says whom the view modes enlarge: the active speaker, else this device's participant. */
class ViewModeCoordinator(private val session: MeetingSession?) {
    /** The speaker the meeting follows now; null when nobody speaks. */
    val mainSpeaker: Participant?
        get() = session?.getService(ViewModeActiveSpeakerManager::class.java)?.activeSpeaker

    /** Who shows in the big view: the main speaker, else this device's participant (null before joining). */
    fun computeDisplaySpeaker(): Participant? = mainSpeaker ?: MeetingModel(session).localParticipant
}
