/*
 * Argument holder that passes a MeetingModelContainer up to MeetingModuleHolder; its companion is
 * empty.
 */
package speakermode2

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class SpeakerModeArgs(container: MeetingModelContainer) : MeetingModuleHolder(container) {
    companion object
}
