/*
 * Builds InMeetingData.NotesInfo from a protobuf NotesInfo and hands the active and paused agendas
 * to their own converters. Null input, or a null sub-message, gives null.
 */
package videoconference.notes

import com.ss.android.lark.pb.videoconference.v1.NotesInfo
import com.ss.android.vc.entity.InMeetingData

class NotesInfoConverter {

    fun convert(notesInfo: NotesInfo?): InMeetingData.NotesInfo? {
        if (notesInfo == null) {
            return null;
        }
        val notesInfo2 = InMeetingData.NotesInfo();
        notesInfo2.setNoteUrl(notesInfo.notes_url)
        // activating_agenda is stored as the entity's agenda info.
        notesInfo2.setAgendaInfo(AgendaInfoConverter().convert(notesInfo.activating_agenda))
        notesInfo2.setPausedAgenda(PausedAgendaConverter().convert(notesInfo.paused_agenda))

        return notesInfo2
    }
}
