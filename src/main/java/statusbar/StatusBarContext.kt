/*
 * Hands the meeting model container to MeetingModuleHolder and adds only an empty companion
 * object.
 */
package statusbar

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

/**
 * 顶部状态栏 Context
 */
class StatusBarContext(modelContainer: MeetingModelContainer) :
    MeetingModuleHolder(modelContainer) {

    companion object
}
