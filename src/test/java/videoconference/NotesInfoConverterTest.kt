/*
 * Checks NotesInfoConverter, which turns a meeting's notes from the server into the meeting data's
 * notes with both the running agenda and the paused one. It also checks ViewUserSettingConverter.
 * For both converters, absent input or absent parts come out as null rather than as empty objects.
 */
package videoconference

import com.ss.android.lark.pb.videoconference.v1.AgendaInfo
import com.ss.android.lark.pb.videoconference.v1.NotesInfo
import com.ss.android.lark.pb.videoconference.v1.PausedAgenda
import com.ss.android.lark.pb.videoconference.v1.ViewUserSetting
import com.ss.android.vc.entity.InMeetingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import videoconference.convert.ViewUserSettingConverter
import videoconference.notes.NotesInfoConverter

class NotesInfoConverterTest {

    // Job: a meeting's notes from the server become the meeting data's notes, agendas included.
    @Test
    fun notesCarryTheirRunningAndPausedAgenda() {
        val notes = NotesInfo().apply {
            notes_url = "https://example.invalid/docx/notes-1"
            activating_agenda = AgendaInfo().apply {
                agenda_id = "a-1"; duration = 600L; relative_activated_time = 30L; title = "Intro"
                real_end_time = 630L; suite_version = 2L
            }
            paused_agenda = PausedAgenda().apply { agenda_id = "a-0"; relative_paused_time = 12L }
        }
        val converted = NotesInfoConverter().convert(notes)!!
        assertEquals("https://example.invalid/docx/notes-1", converted.noteUrl)
        val agenda = converted.agendaInfo
        // The six copied agenda fields are compared as one list, so a mismatch in any of them
        // prints all six together.
        assertEquals(listOf("a-1", 600L, 30L, "Intro", 630L, 2L),
            listOf(agenda.agendaId, agenda.duration, agenda.relativeActivatedTime, agenda.title, agenda.realEndTime, agenda.suiteVersion))
        // No status from the server reads as UNKNOWN.
        assertEquals(InMeetingData.AgendaInfo.Status.UNKNOWN, agenda.status)
        assertEquals("a-0", converted.pausedAgenda.agendaId)
        assertEquals(12L, converted.pausedAgenda.relativePausedTime)
    }

    @Test
    fun absentPartsStayAbsent() {
        assertNull(NotesInfoConverter().convert(null))
        // An empty NotesInfo still converts to an object, with its agenda and paused agenda left
        // null.
        val converted = NotesInfoConverter().convert(NotesInfo())!!
        assertNull(converted.agendaInfo)
        assertNull(converted.pausedAgenda)
        assertNull(ViewUserSettingConverter.convert(null))
        // An empty ViewUserSetting converts to a non-null result whose hideSelf stays null rather
        // than false.
        assertEquals(null, ViewUserSettingConverter.convert(ViewUserSetting())!!.hideSelf)
    }
}
