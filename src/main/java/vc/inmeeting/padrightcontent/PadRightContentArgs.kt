/*
 * Passes the meeting model container to the presenter through the shared module holder base.
 */
package vc.inmeeting.padrightcontent

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class PadRightContentArgs (
    modelContainer: MeetingModelContainer
) : MeetingModuleHolder(modelContainer) {
    companion object
}
