/*
 * Holds a webinar's own participant, the stage's connected attendees, and name plates keyed by the
 * (user ID, device ID) pair.
 */
package com.ss.android.vc.meeting.model

import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.RoomNamePlateInfo2
import java.util.concurrent.ConcurrentHashMap

/** A webinar as the meeting's data holds it: this device's own participant, and the name plates by user and device. */
open class WebinarModel(
    @JvmField var selfParticipant: Participant? = null,
) {
    /**
     * Both parts of the key must match, so a plate stored with a null device ID is found only by a
     * lookup whose device ID is null too.
     */
    private val namePlates = ConcurrentHashMap<Pair<String?, String?>, RoomNamePlateInfo2>()

    @Volatile
    private var connectedParticipants: List<Participant> = emptyList()

    /** The attendees connected to the webinar's stage, as the meeting's info last listed them. */
    fun getConnectedParticipants(): List<Participant> = connectedParticipants

    fun setConnectedParticipants(participants: List<Participant>) {
        // toList copies the list, so later changes to the caller's list do not show here; the
        // volatile field lets other threads read the newest copy.
        connectedParticipants = participants.toList()
    }

    fun setNamePlate(info: RoomNamePlateInfo2) {
        // A plate without a user is dropped, and a later plate for the same pair replaces the
        // earlier one.
        info.user?.let { namePlates[it.userId to it.deviceId] = info }
    }

    /** The plate of [user]; null when it has none. */
    fun findNamePlateInfo(user: DravinixUser?): RoomNamePlateInfo2? = user?.let { namePlates[it.userId to it.deviceId] }

    /** The plate of [participant]; null when it has none. */
    fun getNamePlateInfo(participant: Participant?): RoomNamePlateInfo2? =
        participant?.let { namePlates[it.id to it.deviceId] }
}
