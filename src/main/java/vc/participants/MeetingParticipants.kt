/*
 * Holds a meeting's participants and an optional role, tagged with a session id that defaults to a
 * fresh random UUID.
 */
package vc.participants

import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.KeyValuePair
import java.util.UUID

class MeetingParticipants constructor(var participants: List<DravinixUser>, var role: KeyValuePair? = null, val sessionId: String = UUID.randomUUID().toString()) {

    /**
     * This two-argument form also gives sessionId a new random UUID.
     */
    constructor(participants: List<DravinixUser>, role: KeyValuePair?) : this(participants, role, UUID.randomUUID().toString())
}
