package vc.webinar4

import com.ss.android.vc.entity.Participant
import vc.participant.list.ParticipantItem2

/** A gallery item's selection, as the gallery control reads and sets it. */
internal var ParticipantItem2.isSelected: Boolean
    get() = isSelected()
    set(value) = setSelected(value)

/** A gallery item's participant, as the gallery control reads it. */
internal val ParticipantItem2.participant: Participant
    get() = getParticipant()
