/*
 * Wraps a meeting model container as the host share screen's module holder.
 */
package vc.hostshare

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class HostShareScreenContainer(modelContainer: MeetingModelContainer) : MeetingModuleHolder(modelContainer) {

    companion object
}
