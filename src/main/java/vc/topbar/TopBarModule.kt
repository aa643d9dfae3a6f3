/*
 * Holds the meeting model container for the top bar by passing it to MeetingModuleHolder.
 */
package vc.topbar

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class TopBarModule(modelContainer: MeetingModelContainer) :
    MeetingModuleHolder(
        modelContainer
    ) {

    companion object {}
}
