/*
 * Wraps a meeting model container as a module holder; its companion object declares no members.
 */
package pj8

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class ChatModelFactory(container: MeetingModelContainer) : MeetingModuleHolder(container) {

    companion object

}
