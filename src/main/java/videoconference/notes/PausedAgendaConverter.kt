/*
 * Copies a protobuf PausedAgenda's id and relative paused time onto InMeetingData.PausedAgenda and
 * returns null when the input is null.
 */
package videoconference.notes

import com.ss.android.lark.pb.videoconference.v1.PausedAgenda
import com.ss.android.vc.entity.InMeetingData

class PausedAgendaConverter {

    fun convert(pausedAgenda: PausedAgenda?): InMeetingData.PausedAgenda? {
        if (pausedAgenda == null) {
            return null;
        }
        val pausedAgenda2 = InMeetingData.PausedAgenda();
        pausedAgenda2.setAgendaId(pausedAgenda?.agenda_id)
        pausedAgenda2.setRelativePausedTime(pausedAgenda?.relative_paused_time)

        return pausedAgenda2
    }
}
