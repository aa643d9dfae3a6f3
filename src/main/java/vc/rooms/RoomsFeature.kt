/*
 * Wraps a meeting model container as a module holder that the Rooms audio model is constructed
 * with.
 */
package vc.rooms

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class RoomsFeature(container: MeetingModelContainer) : MeetingModuleHolder(container) {
    companion object {
    }
}
