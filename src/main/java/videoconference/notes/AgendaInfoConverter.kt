/*
 * Copies a protobuf AgendaInfo field by field into the app's InMeetingData.AgendaInfo entity and
 * returns null for null input.
 */
package videoconference.notes

import com.ss.android.lark.pb.videoconference.v1.AgendaInfo
import com.ss.android.vc.entity.InMeetingData

class AgendaInfoConverter {

    fun convert(agendaInfo: AgendaInfo?): InMeetingData.AgendaInfo? {
        if (agendaInfo == null) {
            return null;
        }
        val agendaInfo2 = InMeetingData.AgendaInfo();
        agendaInfo2.setAgendaId(agendaInfo.agenda_id)
        agendaInfo2.setDuration(agendaInfo.duration)
        agendaInfo2.setStatus(
            InMeetingData.AgendaInfo.Status.fromValue( agendaInfo.status?.value ?: InMeetingData.AgendaInfo.Status.UNKNOWN.number ))
        agendaInfo2.setRelativeActivatedTime(agendaInfo.relative_activated_time)
        agendaInfo2.setTitle(agendaInfo.title)
        agendaInfo2.setRealEndTime(agendaInfo.real_end_time)
        agendaInfo2.setSuiteVersion(agendaInfo.suite_version)

        return agendaInfo2
    }
}
