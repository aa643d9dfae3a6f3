/*
 * Meeting module holder for subtitles, adding nothing to its base class.
 */
package subtitle2

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class SubtitleMeetingModule(container: MeetingModelContainer) : MeetingModuleHolder(container) {

}
