/*
 * Gives the float window presenter its module type by passing the meeting model container to the
 * holder base.
 */
package vc.floatwindow

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class FloatWindowModule(container: MeetingModelContainer) : MeetingModuleHolder(container) {

    companion object
}
