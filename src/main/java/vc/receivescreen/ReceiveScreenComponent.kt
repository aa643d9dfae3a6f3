/*
 * Meeting module holder built on the given meeting model container; its companion object is empty.
 */
package vc.receivescreen

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class ReceiveScreenComponent(
    modelContainer: MeetingModelContainer
) : MeetingModuleHolder(modelContainer) {
    companion object {}
}
