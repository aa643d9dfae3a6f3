/*
 * Passes its meeting model container to MeetingModuleHolder and adds no members of its own.
 */
package vc.viewmode2

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class ViewModeModule constructor(container: MeetingModelContainer) :
    MeetingModuleHolder(container) {

    companion object
}
