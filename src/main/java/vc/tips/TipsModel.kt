/*
 * Adds nothing beyond handing the meeting container to MeetingModuleHolder.
 */
package vc.tips

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

internal class TipsModel(
    container: MeetingModelContainer
) : MeetingModuleHolder(container) {

    companion object {}

}
