/*
 * MessageModel's configuration, which only passes its model container to MeetingModuleHolder.
 */
package vc.message2

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class ModelConfig2(
    modelContainer: MeetingModelContainer
) : MeetingModuleHolder(modelContainer) {


    companion object {
    }

}
