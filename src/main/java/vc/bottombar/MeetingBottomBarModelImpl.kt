/*
 * Holds the bottom bar's meeting model container through MeetingModuleHolder and adds nothing.
 */
package vc.bottombar

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class MeetingBottomBarModelImpl(container: MeetingModelContainer) : MeetingModuleHolder(container)
