package gartatia

import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency

/** The participant management view that opens the meeting's pickers (such as the phone's country) over itself. */
interface ParticipantAdminView : MeetingViewDependency
